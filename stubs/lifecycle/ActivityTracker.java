// Stand-in for a library activity tracker: tells its listener about an activity.
package lifecycle;

import android.app.Activity;

public class ActivityTracker {
    public Listener listener;

    public interface Listener {
        void onActivity(Activity activity);
    }
}
