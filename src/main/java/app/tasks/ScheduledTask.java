package app.tasks;

/**
 * An action a dialog button or a later step runs through {@link #execute()}.
 */
public abstract class ScheduledTask {
    /**
     * Runs once per call; the class keeps no state of its own.
     */
    public abstract void execute();
}
