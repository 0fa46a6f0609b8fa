/*
 * Handles the purchase tap of a PromoDialog. Taps within 1000 ms of the previous accepted tap are
 * ignored. With no network it shows a connectivity popup. Otherwise it starts the dialog's pending
 * purchase through its BillingPurchaseHelper. If the helper, the pending purchase or its product
 * details is missing, it shows a generic error popup instead.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import purchase.BillingPurchaseHelper;
import purchase.PendingPurchase;
import utility.GamePreferences;

public final class ConnectCheckClickListener implements View.OnClickListener {
    public final PromoDialog screen;

    public ConnectCheckClickListener(PromoDialog screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        PromoDialog s = screen;
        Activity a = s.activity;
        // The accepted-tap time is kept on the dialog, so a new listener for the same dialog
        // shares the same one-second window.
        if ((currentTime - s.lastClickTime) < 1000) {
            return;
        }
        s.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(a).r(x4_2.m);

        //check internet connection
        if (!GamePreferences.isNetworkAvailable(a)) {
            GameUtils.showPopupWithWindow(a, s.getWindow(), a.getString(R.string._TextCrosscheckConnectivity) + "");
            return;
        }
        BillingPurchaseHelper h = s.purchaseHelper;
        if (h != null) {
            PendingPurchase pp = s.pendingPurchase;
            if (pp != null && pp.productDetails != null) {
                // An exception from startPurchase is only printed. The method still returns, so
                // the error popup below is not shown in that case.
                try {
                    h.startPurchase(pp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Reached when purchaseHelper is null, pendingPurchase is null, or its productDetails is
        // null.
        GameUtils.showPopupWithWindow(a, s.getWindow(), a.getString(R.string._TextSomthingWrong) + "");
    }
}
