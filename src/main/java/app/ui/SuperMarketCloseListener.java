/*
 * Closes the store on tap and drops taps that come within 800 ms of the last accepted one. A
 * pending shared billing action runs before the close, and the static slot is then emptied, so a
 * later close does not run that action again.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import app.popup.ActionCallback;

public final class SuperMarketCloseListener implements View.OnClickListener {

    public final SuperMarket market;
    public SuperMarketCloseListener(SuperMarket market) {
        this.market = market;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - market.lastTapTime < 800) return;
        market.lastTapTime = SystemClock.elapsedRealtime();

        x4_2.f(market).r(x4_2.m);
        ActionCallback billingHandler = SuperMarket.sharedBillingHelper;
        if (billingHandler != null) {
            billingHandler.onAction();
        }
        SuperMarket.sharedBillingHelper = null;
        market.closeStore();
    }
}
