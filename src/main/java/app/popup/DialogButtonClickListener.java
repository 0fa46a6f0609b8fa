/*
 * On a tap, dismisses the MenuDialog if it is still showing and its host activity is not
 * finishing, then calls clear() on the SaveManager callback. Repeat taps within 1000 ms are
 * ignored, and the dialog's coins field holds the time of the last accepted tap.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.SaveManager;
import com.google.android.gms.internal.ads.x4_2;

public final class DialogButtonClickListener implements View.OnClickListener{

    public final SaveManager callback;
    public final MenuDialog dialog;

    public DialogButtonClickListener(MenuDialog dialog, SaveManager callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
    @Override
    public void onClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        MenuDialog d = dialog;
        Activity a = d.host;
        // coins is read here as an elapsedRealtime timestamp, not as an amount.
        if ((currentTime - d.coins) < 1000) {
            return;
        }
        d.coins = SystemClock.elapsedRealtime();
        x4_2.f(a).r(x4_2.m);
        // Only the dismiss is guarded. callback.clear() runs even when the activity is finishing
        // or the dialog is already gone.
        if (!a.isFinishing() && d.isShowing()) {
            d.dismiss();
        }
        callback.clear();
    }
}
