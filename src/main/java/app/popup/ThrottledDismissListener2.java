/*
 * Closes a SettingsDialog on a tap that passes an 800ms throttle, then clears the SaveManager
 * callback.
 */
package app.popup;

import app.achievement.SaveManager;

/**
 * Dismisses a SettingsDialog and always reports completion, even when the activity is finishing.
 */
public final class ThrottledDismissListener2 implements android.view.View.OnClickListener {
    public final SettingsDialog dialog;
    public final SaveManager callback;

    public ThrottledDismissListener2(SettingsDialog dialog, SaveManager callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(android.view.View v) {
        android.app.Activity activity = dialog.activity;

        // Ignore rapid successive clicks (800ms throttle)
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // lastTapTime belongs to the dialog, so ThrottledCloseListener and ThrottledHideListener
        // on the same SettingsDialog share this 800ms window.
        if ((currentTime - dialog.lastTapTime) < 800L) {
            return;
        }
        // The timestamp is recorded before the dismiss, so a second tap within 800ms is dropped
        // even if this one dismissed nothing.
        dialog.lastTapTime = android.os.SystemClock.elapsedRealtime();

        com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);

        if (!(activity.isFinishing())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // Runs whether or not dismiss ran, so clear() happens exactly once for each tap that
        // passes the throttle.
        callback.clear();
    }
}
