// Stand-in for Play services' Preconditions: throws when a required state does not hold.
package checks;

import android.os.Looper;

public final class Checks {
    // checkState: the Play Games SDK must have been initialised before a call.
    public static void require(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    // checkNotNull: the value must not be null; returns it.
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    // checkMainThread: the caller must be on the main thread.
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
