/*
 * Dismisses an AlertPopup on a tap and then runs its callback. Taps within 800 ms of the last
 * accepted one are dropped.
 */
package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class DialogCloseListener implements View.OnClickListener {
    public final AlertPopup dialog;
    public final ActionCallback closeCallback;

    public DialogCloseListener(AlertPopup dialog, ActionCallback cb) {
        this.dialog = dialog;
        closeCallback = cb;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        AlertPopup alertPopup = this.dialog;
        // Ignore taps that come too soon after the previous one.
        if (currentTimeMillis - alertPopup.lastClickTime < 800) {
            return;
        }
        // Only accepted taps reset the clock: after an accepted tap at 1000 ms, a tap at 1500 is
        // dropped and one at 1800 passes.
        alertPopup.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(alertPopup.activity).r(x4_2.m);
        alertPopup.dismiss();
        // Runs after dismiss(), so the callback sees the popup already closed.
        closeCallback.onAction();
    }
}
