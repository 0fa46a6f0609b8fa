package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

/**
 * Close button for a TimedDialog with an 800 ms double-tap guard; the PopupSource argument is
 * ignored.
 */
public final class DismissDebounceListener implements View.OnClickListener {
    public final TimedDialog dialog;

    public DismissDebounceListener(TimedDialog dialog, shared.PopupSource source) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - dialog.lastClickTime < 800L) return;
        dialog.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(dialog.activity).r(x4_2.m);
        dialog.dismiss();
    }
}
