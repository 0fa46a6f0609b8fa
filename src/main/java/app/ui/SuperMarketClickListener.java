/*
 * Purchase button handler for the store screen. It drops taps within 800 ms of the last accepted
 * one and calls x4_2 with m. When the network is available it hands the market's pending purchase
 * to storeHelper.startPurchase. It shows a "something wrong" popup when no purchase or product
 * details exist, and a connectivity popup when offline.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;
import purchase.PendingPurchase;
import utility.GamePreferences;

public final class SuperMarketClickListener implements View.OnClickListener {

    public final SuperMarket market;

    public SuperMarketClickListener(SuperMarket superMarket) {
        this.market = superMarket;
    }

    @Override
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SuperMarket market = this.market;
        if (elapsedRealtime - market.lastTapTime < 800L) {
            return;
        }
        // The stamp is taken before the network check, so a tap while offline also starts a new
        // 800 ms window.
        market.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(market).r(x4_2.m);
        if (GamePreferences.isNetworkAvailable(market)) {
            

			PendingPurchase pendingPurchase = market.purchaseListener;

			// Both the pending purchase and its productDetails must be set; if either is null, the
			// purchase is not started.
			if (pendingPurchase == null || pendingPurchase.productDetails == null) {
                GameUtils.showPopup(market, market.getResources().getString(R.string._TextSomthingWrong));
                return;
            }
            try {
                market.storeHelper.startPurchase(pendingPurchase);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // This line is reached only when isNetworkAvailable returned false; every path through the
        // online branch returns earlier.
        GameUtils.showPopup(market, market.getResources().getString(R.string._TextCrosscheckConnectivity));
    }
}
