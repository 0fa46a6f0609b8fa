// Stand-in for a library thread check: the caller must be on the main thread.
package threads;

import android.os.Looper;

public class ThreadChecks {
    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
