/*
 * Click handler for a MenuDialog. It keeps its last-click timestamp in the dialog's coins field,
 * dismisses the dialog when that is still possible, and then calls clear() on the SaveManager.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.achievement.SaveManager;

/**
 * Dismisses the MenuDialog and then runs the callback.
 * Clicks within 800 ms of the previous one are ignored.
 */
public final class ThrottledDismissListener implements View.OnClickListener {

    public final SaveManager callback;
    public final MenuDialog dialog;

    public ThrottledDismissListener(final MenuDialog dialog, final SaveManager callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MenuDialog menuDialog = dialog;
        Activity activity = menuDialog.host;
        // Here coins holds a SystemClock.elapsedRealtime timestamp rather than a coin count. A
        // click 799 ms after the last accepted one is dropped, while one at 800 ms passes.
        if (elapsedRealtime - menuDialog.coins < 800) {
            return;
        }
        menuDialog.coins = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        if (!activity.isFinishing() && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        // clear() runs even when the dismiss was skipped because the activity is finishing or the
        // dialog was already closed.
        this.callback.clear();
    }
}
