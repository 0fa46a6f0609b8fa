// Stand-in for kotlinx coroutines runtime helpers (used by ReviewManager).
package runtime;

import android.graphics.Typeface;
import fontload.FontCallback;

public class TaskRunnable implements Runnable {
    public TaskRunnable(int i, FontCallback fontCallback, Typeface typeface) {
    }

    public void run() {
    }
}
