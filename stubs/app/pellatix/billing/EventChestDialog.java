// Stand-in for the Measurement SDK's flag registry (as trigger-URI registration reads it): flags with default values.
package app.pellatix.billing;

public class EventChestDialog {
    public static final Flag RETRY_TRIGGERS = new Flag(Boolean.TRUE);
    public static final Flag MAX_RETRY_DELAY = new Flag(16);

    /** One flag: the override when one is given, else its default. */
    public static class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
