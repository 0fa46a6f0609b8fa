package app.service;

/**
 * Holder of the process-wide {@link MultiServiceAdapter} instance.
 */
public abstract class SharedInstances {
    /**
     * Created once when the class loads; every caller shares this instance.
     */
    public static final MultiServiceAdapter instance = new MultiServiceAdapter();
}
