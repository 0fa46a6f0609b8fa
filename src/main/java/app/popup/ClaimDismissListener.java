/*
 * Claim button for a TimedDialog. It ignores taps within 800 ms of the dialog's last accepted
 * click, then closes the dialog and notifies the ClaimCallback.
 */
package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class ClaimDismissListener implements View.OnClickListener {
    public final TimedDialog dialog;
    public final listeners.ClaimCallback listener;

    public ClaimDismissListener(TimedDialog dialog, listeners.ClaimCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - dialog.lastClickTime < 800L) return;
        dialog.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(dialog.activity).r(x4_2.m);
        // The dialog is dismissed before onClaimed runs, so the callback always finds it already
        // closing.
        dialog.dismiss();
        listener.onClaimed();
    }
}
