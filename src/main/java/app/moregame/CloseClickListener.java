/*
 * Handles taps on the close button, which the dialog keeps only when built with false. It uses the
 * same 600 ms debounce as the cancel listener, calls x4_2 the same way and dismisses the static
 * dialog.
 */
package app.moregame;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class CloseClickListener implements View.OnClickListener {
    public final MoreGamesDialog popup;

    public CloseClickListener(MoreGamesDialog moreGamesDialog) {
        this.popup = moreGamesDialog;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.popup.lastClickTime > 600) {
            this.popup.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(popup.activity).r(x4_2.m);
            MoreGamesDialog.dialog.dismiss();
        }
    }
}
