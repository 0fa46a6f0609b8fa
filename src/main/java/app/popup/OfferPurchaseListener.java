/*
 * Billing callbacks for a PromoDialog's offer. When product details arrive while the dialog is
 * showing, it builds the dialog's PendingPurchase from the second-to-last product and puts its
 * title on the offer button. A completed consumable purchase adds coins and diamonds, then shows a
 * congratulations alert. A failed purchase shows an unable-to-purchase alert. Both alerts use
 * AlertPopup type 1, which shows only the left OK button, and each alert shows itself on
 * construction.
 */
package app.popup;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.dorlario.pellatix.R;

import java.util.List;

import app.achievement.GameUtils;
import purchase.BillingPurchaseHelper;
import purchase.PendingPurchase;
import utility.GamePreferences;

public final class OfferPurchaseListener extends BillingPurchaseHelper {
    public final PromoDialog offerDialog;

    public OfferPurchaseListener(PromoDialog promoDialog) {
        this.offerDialog = promoDialog;
    }

    @Override
    public final void onRemoveAdsPurchased() {
        Log.d("__PurchaseHelper__", "onPurchasesAlreadyOwned(RemoveAds): ");
    }

    @Override
    public final void onPurchaseFailed() {
        Log.d("__PurchaseHelper__", "onPurchasesCanceled(RemoveAds): ");
        PromoDialog promoDialog = this.offerDialog;
        Activity activity = promoDialog.activity;
        new AlertPopup(activity, promoDialog.activity.getResources()
                .getString(R.string.titleAlert), promoDialog.activity.getString(R.string._TextUnableToPurchase),
                promoDialog.activity.getString(R.string._TextOK), "", 1);
    }

    @Override
    public final void onConsumablePurchased(PendingPurchase purchase, int i) {
        Log.d("__PurchaseHelper__", "onPurchasesUpdated(RemoveAds): ");
        // Coins grow by amount times quantity and diamonds by 25 per unit. With an amount of
        // 2500000 and i = 2, that adds 5000000 coins and 50 diamonds, and the same two figures are
        // formatted into the message.
        GamePreferences.setCoins(GamePreferences.getCoins() + (purchase.amount * i));
        GamePreferences.setDiamonds(GamePreferences.getDiamonds() + ((long) (i * 25)));
        PromoDialog promoDialog = this.offerDialog;
        new AlertPopup(promoDialog.activity, promoDialog.activity.getResources()
                .getString(R.string.titleCongrats), GameUtils.formatAmount((long) (purchase.amount * i), false) +
                " Coins And " + GameUtils.formatAmount((long) (25 * i), false) + promoDialog.activity
                .getResources()
                .getString(R.string._TextDiamondsAddedto),
                promoDialog.activity.getResources().getString(R.string._TextOK), "", 1);
    }

    @Override
    public final void onProductsLoaded(List list) {
        PromoDialog promoDialog = this.offerDialog;
        // Product results that arrive after the dialog has closed are dropped.
        if (promoDialog.isShowing()) {
            Log.d("__PurchaseHelper__", "onSkuDetailsResponse(Popup_Purchase_share): -------->  ");
            // This needs a list of at least two entries, and it takes the second-to-last, so the
            // helper's list order decides which product is offered. The chosen product must have
            // one-time purchase offer details for the next line to read a price.
            ProductDetails details = (ProductDetails) list.get(list.size() - 2);
            String formattedPrice = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            promoDialog.pendingPurchase = new PendingPurchase("hazarispecialoffer", 2500000L, formattedPrice, 0, details);
            ((TextView) promoDialog.findViewById(R.id.btnOffer)).setText(promoDialog.pendingPurchase.title);
        }
    }
}
