// Stand-in for AutoScrollHelper's scroll animation state (used by DispatchRunnable).
package autoscroll;

import android.widget.ListView;
import widget.AutoScrollListView;

public class ScrollAnimTask {
    public boolean cancelTouch;
    public boolean firstFrame;
    public boolean running;
    public ScrollState state;
    public ListView target;
    public AutoScrollListView view;

    public boolean canContinue() {
        return false;
    }
}
