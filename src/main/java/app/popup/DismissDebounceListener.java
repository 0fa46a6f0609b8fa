package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

/**
 * Close button for an AlertPopup with an 800 ms double-tap guard; the close action argument is
 * ignored.
 */
public final class DismissDebounceListener implements View.OnClickListener {
    public final AlertPopup dialog;

    public DismissDebounceListener(AlertPopup dialog, common.NoOpAction source) {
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
