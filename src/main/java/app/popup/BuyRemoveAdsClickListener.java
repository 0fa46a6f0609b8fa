/*
 * Starts the remove-ads purchase from the promo dialog. A click must pass a 500 ms debounce on the
 * dialog's lastClickTime, which CloseClickListener also uses. It then needs a network connection
 * and a loaded pendingPurchase with product details, which
 * RemoveAdsBillingListener.onProductsLoaded sets. Otherwise a popup in the dialog's window is
 * shown and nothing is bought.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class BuyRemoveAdsClickListener implements View.OnClickListener {
    public final PromoDialog dialog;

    public BuyRemoveAdsClickListener(PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity activity = dialog.activity;

        // The check uses <=, so a second click exactly 500 ms after the last accepted one is still
        // ignored.
        if (SystemClock.elapsedRealtime() - dialog.lastClickTime <= 500) return;
        dialog.lastClickTime = SystemClock.elapsedRealtime();

        x4_2 helper= x4_2.f(activity);
        helper.r(x4_2.m);

        if (!GamePreferences.isNetworkAvailable(activity)) {
            GameUtils.showPopupWithWindow(activity, dialog.getWindow(), activity.getString(R.string._TextCrosscheckConnectivity));
            return;
        }

        // purchaseHelper must be a RemoveAdsBillingListener or null; a null reference passes the
        // cast and is caught by the check below.
        RemoveAdsBillingListener billingListener = (RemoveAdsBillingListener) dialog.purchaseHelper;

        // pendingPurchase stays null until the product list has loaded, so a click before then
        // ends at this error popup.
        if (billingListener == null || dialog.pendingPurchase == null || dialog.pendingPurchase.productDetails == null) {
            GameUtils.showPopupWithWindow(activity, dialog.getWindow(), activity.getString(R.string._TextSomthingWrong));
            return;
        }
        // Perform the purchase.
        billingListener.startPurchase(dialog.pendingPurchase);

    }
}
