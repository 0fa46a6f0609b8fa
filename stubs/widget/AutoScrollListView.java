// Stand-in for AppCompat widget helpers (used by DispatchRunnable).
package widget;

import android.view.MotionEvent;
import app.core.DispatchRunnable;

public class AutoScrollListView {
    public void onTouchEvent(MotionEvent motionEvent) {
    }

    public void postOnAnimation(DispatchRunnable dispatchRunnable) {
    }
}
