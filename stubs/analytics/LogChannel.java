// Stand-in for the measurement SDK's log channel (the base of consent.ConsentLogger.Channel): writes to the Android
// log under "FA" at its priority.
package analytics;

import android.util.Log;

public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void logWithValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void logWithValues(Object first, Object second, String message) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }

    public void logWithThreeValues(String message, Object first, Object second, Object third) {
        Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
    }
}
