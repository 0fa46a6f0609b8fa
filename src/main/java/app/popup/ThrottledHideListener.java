/*
 * Hides a SettingsDialog on a tap that passes an 800ms throttle, then clears the SaveManager
 * callback.
 */
package app.popup;

import app.achievement.SaveManager;

/**
 * Dismisses a SettingsDialog and always reports completion through the callback.
 */
public final class ThrottledHideListener implements android.view.View.OnClickListener {
    public final SettingsDialog dialog;
    public final SaveManager callback;

    public ThrottledHideListener(SettingsDialog dialog, SaveManager callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(android.view.View view) {
        android.app.Activity activity = dialog.activity;

        // Ignore rapid successive clicks (800ms throttle)
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // Example: with the last tap at 10000 and now 10900, the difference of 900 passes; at
        // 10500 it would be ignored.
        if ((currentTime - dialog.lastTapTime) < 800L) {
            return;
        }

        // Record last tap timestamp
        dialog.lastTapTime = android.os.SystemClock.elapsedRealtime();

        com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);

        // Dismisses only while the activity is alive and the dialog is showing, which skips the
        // dismiss during teardown.
        if (!(activity.isFinishing())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // Runs after the dismiss check whatever its result, so clear() happens once for each tap
        // that passes the throttle.
        callback.clear();
    }
}
