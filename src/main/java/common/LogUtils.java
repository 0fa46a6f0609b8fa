package common;

import android.util.Log;

/**
 * Debug log of a value after its label.
 */
public final class LogUtils {
    public static void logValue(int value, String label, String tag) {
        // The value follows the label with no separator: ("score=", 5) logs "score=5".
        Log.d(tag, label + value);
    }
}
