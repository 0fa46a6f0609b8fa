/*
 * Billing callbacks for the remove-ads promo dialog. onProductsLoaded fills the dialog's
 * pendingPurchase and button text, which BuyRemoveAdsClickListener needs before it can start a
 * purchase. onRemoveAdsPurchased closes the dialog, stores the removeAds flag, notifies the home
 * screen and confirms with an alert. onPurchaseFailed shows an alert, and the consumable callback
 * only logs. activity is inherited from BillingPurchaseHelper.
 */
package app.popup;

import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import java.util.List;

import app.achievement.PrefKeys;
import purchase.BillingPurchaseHelper;
import purchase.PendingPurchase;
import utility.GamePreferences;

public final class RemoveAdsBillingListener extends BillingPurchaseHelper {

    public final PromoDialog dialog;

    public RemoveAdsBillingListener(PromoDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onConsumablePurchased(PendingPurchase currentSkuPurchase, int purchaseState) {

        Log.d("__PurchaseHelper__", "onPurchasesUpdated(RemoveAds): ");

    }

    @Override
    public final void onRemoveAdsPurchased() {

        Log.d("__PurchaseHelper__", "onPurchasesAlreadyOwned(RemoveAds): ");
        dialog.dismiss();

        // apply writes to disk in the background, but the preferences in memory read true as soon
        // as it returns.
        GamePreferences.editor.putBoolean(PrefKeys.removeAds, true);
        GamePreferences.editor.apply();

        // The home screen is sent message what 41 only when its localBroadcastManager exists; the
        // flag is saved either way.
        if (HomeScreen.localBroadcastManager != null) {
            Message message = new Message();
            message.what = 41;
            HomeScreen.localBroadcastManager.sendMessage(message);
        }

        new AlertPopup(activity, activity.getResources().getString(R.string.titleEnjoy),
                activity.getString(R.string._TextAddRemovedsuccessfully), activity.getString(R.string._TextOK), "", 1);
    }

    @Override
    public final void onProductsLoaded(List productDetailsList) {
        // Results that arrive after the dialog has closed are ignored, leaving pendingPurchase
        // unset.
        if (!dialog.isShowing()) return;

        Log.d("__PurchaseHelper__", "onSkuDetailsResponse(Popup_Purchase_share): " + "-------->  ");

        // Takes the last entry of the list, which must not be empty.
        ProductDetails productDetails = (ProductDetails) productDetailsList.get(productDetailsList.size() - 1);
        String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();

        // The formatted price goes into the PendingPurchase that startPurchase later receives on
        // click.
        dialog.pendingPurchase = new PendingPurchase("hazariremoveads", 0, price, 0, productDetails);

        TextView pay = (TextView) dialog.findViewById(R.id.btn_RemoveAds);
        // The button shows pendingPurchase.title, as set by the PendingPurchase constructor.
        pay.setText(dialog.pendingPurchase.title);

    }

    @Override
    public final void onPurchaseFailed() {

        Log.d("__PurchaseHelper__", "onPurchasesCanceled(RemoveAds): ");
        new AlertPopup(activity, activity.getResources().getString(R.string.titleAlert),
                activity.getString(R.string._TextUnableToPurchase), activity.getString(R.string._TextOK),
                "", 1);
    }
}
