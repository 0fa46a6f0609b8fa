/*
 * Dismisses the promo dialog on click. On the same dialog it shares the 500 ms lastClickTime
 * debounce with BuyRemoveAdsClickListener, so a close tap right after a buy tap is ignored.
 */
package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

/**
 * Closes the remove-ads or special offer popup after a click sound.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final PromoDialog dialog;

    public CloseClickListener(PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (SystemClock.elapsedRealtime() - dialog.lastClickTime <= 500) return;
        dialog.lastClickTime = SystemClock.elapsedRealtime();

        x4_2 helper = x4_2.f(dialog.activity);
        helper.r(x4_2.m);
        dialog.dismiss();

    }
}
