/*
 * Listener that copies the activity's decor-view system UI visibility onto a target view. It does
 * so whenever a change arrives in which bit value 4 is clear. It switches on the mode it was
 * given, but all seven branches, cases 0 to 5 plus default, run the same steps. Any mode value
 * therefore gives the same behavior. The listener keeps references to both the view and the
 * activity for as long as it is registered.
 */
package app.popup;

import android.app.Activity;
import android.view.View;

public final class SystemUiVisibilityKeeper implements View.OnSystemUiVisibilityChangeListener {
    public final int mode;
    public final View targetView;
    public final android.app.Activity activity;

    /**
     * mode only selects a switch branch; the view and activity are what each change event reads
     * and writes.
     */
    public SystemUiVisibilityKeeper(View view, Activity activity, int mode) {
        this.mode = mode;
        this.targetView = view;
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        switch (mode) {
            case 0:
                // With bit value 4 clear in the new flags, the activity's current flags are
                // re-applied to the target; with it set, nothing happens. For example, a change
                // value of 0 copies the flags, while a value of 4 leaves the target as it is.
                if ((i & 4) == 0) {
                    // The activity window is read on every event rather than cached, so the target
                    // always receives the activity's latest flags.
                    int activitySystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    targetView.setSystemUiVisibility(activitySystemUiVisibility);
                    return;
                }
                return;
            case 1:
                if ((i & 4) == 0) {
                    int activitySystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    targetView.setSystemUiVisibility(activitySystemUiVisibility);
                    return;
                }
                return;
            case 2:
                if ((i & 4) == 0) {
                    int activitySystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    targetView.setSystemUiVisibility(activitySystemUiVisibility);
                    return;
                }
                return;
            case 3:
                if ((i & 4) == 0) {
                    int activitySystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    targetView.setSystemUiVisibility(activitySystemUiVisibility);
                    return;
                }
                return;
            case 4:
                if ((i & 4) == 0) {
                    int activitySystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    targetView.setSystemUiVisibility(activitySystemUiVisibility);
                    return;
                }
                return;
            case 5:
                if ((i & 4) == 0) {
                    int activitySystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    targetView.setSystemUiVisibility(activitySystemUiVisibility);
                    return;
                }
                return;
            default:
                if ((i & 4) == 0) {
                    int activitySystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    targetView.setSystemUiVisibility(activitySystemUiVisibility);
                    return;
                }
                return;
        }
    }
}
