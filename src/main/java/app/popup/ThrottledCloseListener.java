package app.popup;

import app.achievement.SaveManager;

/**
 * Dismisses a SettingsDialog on an 800ms-throttled tap and then always notifies the callback.
 */
public final class ThrottledCloseListener implements android.view.View.OnClickListener {
    public final SettingsDialog dialog;
    public final SaveManager callback;

    public ThrottledCloseListener(SettingsDialog dialog, SaveManager callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(android.view.View view) {
        android.app.Activity activity = dialog.activity;

        // Ignore rapid successive clicks (800ms throttle)
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // Dropped taps do not reach the callback.
        if ((currentTime - dialog.lastTapTime) < 800L) {
            return;
        }

        // Record last tap timestamp
        dialog.lastTapTime = android.os.SystemClock.elapsedRealtime();

        com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);

        // Dismiss the dialog if not finishing
        if (!(activity.isFinishing())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // Runs even when the activity is finishing and the dismiss was skipped.
        callback.clear();
    }
}
