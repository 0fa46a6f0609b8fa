/*
 * Handles taps on the popup's cancel button. A tap counts only if more than 600 ms have passed
 * since the last counted tap on the same MoreGamesDialog; it then records the time, calls
 * x4_2.f(...).r(x4_2.m) and dismisses the static dialog.
 */
package app.moregame;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class CancelClickListener implements View.OnClickListener {
    public final MoreGamesDialog popup;

    public CancelClickListener(MoreGamesDialog moreGamesDialog) {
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
