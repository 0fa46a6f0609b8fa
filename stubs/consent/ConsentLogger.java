// Stand-in for the Measurement SDK's logger: channels by level that write to the Android log under "FA".
package consent;

import android.util.Log;

import analytics.LogChannel;

public class ConsentLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel isValid = new Channel(Log.VERBOSE);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);
    // The other channels by level and kind, as the session and log-forwarding branches pick them.
    public final Channel verboseLog = new Channel(Log.VERBOSE);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel warningServiceLog = new Channel(Log.WARN);
    public final Channel warningUnmonitoredLog = new Channel(Log.WARN);
    public final Channel errorServiceLog = new Channel(Log.ERROR);
    public final Channel errorUnmonitoredLog = new Channel(Log.ERROR);

    /** A value marked for logging; it prints as itself. */
    public static Object wrap(String value) {
        return value;
    }

    public static final class Channel extends LogChannel {
        public Channel(int priority) {
            super(priority);
        }

        public void log(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void report(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void log(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }

        public void logWithValue(boolean value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logWithValues(boolean first, boolean second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
