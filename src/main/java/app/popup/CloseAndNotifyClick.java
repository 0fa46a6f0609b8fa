package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

/**
 * Close button of the special offer popup opened from the home screen: closes the popup, then
 * runs the caller's follow-up. Taps within 700 ms of the last accepted one are ignored.
 */
public final class CloseAndNotifyClick implements View.OnClickListener {
    public final PromoDialog dialog;
    public final ActionCallback callback;

    public CloseAndNotifyClick(PromoDialog dialog, ActionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - dialog.lastClickTime < 700L) return;
        dialog.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(dialog.activity).r(x4_2.m);
        // Dismiss is skipped while the activity is finishing or the popup is already closed.
        if (!dialog.activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The follow-up runs whether or not the popup was dismissed, once the tap passes the
        // debounce.
        callback.onAction();
    }
}
