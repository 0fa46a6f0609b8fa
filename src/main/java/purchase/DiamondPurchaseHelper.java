/*
 * Handles the result of buying a diamond pack on the SuperMarket screen, with the same progress
 * flag and retryLater scheme as BillingPurchaseHelper. A purchased item adds the pending offer's
 * amount times the quantity to the stored diamonds. It then shows a congratulations popup, updates
 * the store's balance display and acknowledges the purchase. Errors other than already owned show
 * an unable-to-purchase popup. Both branches cast this to SuperMarketHolder, so any subclass must
 * be one.
 */
package purchase;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import app.pellatix.ui.UiTaskRunner;

import app.popup.AlertPopup;

import app.ui.SuperMarketHolder;

import java.util.ArrayList;
import java.util.List;

import app.achievement.GameUtils;

import utility.GamePreferences;

import app.util.HelperHolder;

public abstract class DiamondPurchaseHelper implements PurchasesUpdatedListener {

    public SuperMarket activity;
    public BillingClient billingClient;
    public ArrayList productIdList;
    public final String[] diamondPackIds = new String[]{
            "hazaridiampack1", "hazaridiampack2", "hazaridiampack3",
            "hazaridiampack4", "hazaridiampack5", "hazaridiampack6"
    };

    public List productDetailsList;
    public FrameLayout overlayView;
    public PendingPurchase pendingOffer;

    /**
     * Updates are handled only while this is true, and each handled update clears it.
     */
    public boolean purchaseInProgress = false;

    public final void retryLater() {
        // Same delay as BillingPurchaseHelper, but posts a kind 23 UiTaskRunner.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(this, 23), 500);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        GameUtils.isSoundOn = false;
        x4_2.p(activity.getApplicationContext(), true);

        if (!purchaseInProgress) {
            retryLater();
            return;
        }
        purchaseInProgress = false;

        Log.d("__PurchaseHelper__", "onPurchasesUpdated: ");
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
            // only the most recent purchase is handled
            Purchase finalPurchase = purchases.get(purchases.size() - 1);

            Log.d("__PurchaseHelper__", "HandlePurchase: ");
            if (finalPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // pendingOffer must be set before the flow, or reading its amount throws
                // NullPointerException.
                PendingPurchase order = pendingOffer;
                int count = finalPurchase.getQuantity();
                SuperMarketHolder holder = (SuperMarketHolder) this;
                Log.d("__PurchaseHelper__", "onPurchasesUpdated(SuperMarket): ");
                long balance = GamePreferences.getDiamonds();
                // The product is worked out in long and then cast to int when stored. A balance of
                // 1000 plus 500 times 2 stores 2000; totals above Integer.MAX_VALUE wrap on the
                // cast.
                long newTotal = balance + order.amount * (long) count;
                GamePreferences.setDiamonds((int) newTotal);
                SuperMarket store = holder.market2;
                Resources resources = store.getResources();
                // The popup shows the same amount times quantity that was just added.
                new AlertPopup(store, resources.getString(R.string.titleCongrats), store.getString(R.string._TextCongratulations) + GameUtils.formatAmount(order.amount * (long) count, false) + " Diamonds Added in your account."
                        , store.getString(R.string._TextOK), "", 1);
                store.SetCoinsUser(store.isCoinsStore);
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(finalPurchase.getPurchaseToken()).build();
                // Acknowledged only after the diamonds are stored; HelperHolder receives the
                // outcome.
                billingClient.acknowledgePurchase(params, new HelperHolder(25, this, finalPurchase));

            } else {
                retryLater();
            }
            return;
        }

        if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned only schedules the retry, with no popup.
            retryLater();
        } else {
            Log.d("__PurchaseHelper__", "onPurchasesUpdated: --->  ERROR");
            retryLater();
            SuperMarketHolder holder = (SuperMarketHolder) this;
            Log.d("__PurchaseHelper__", "onPurchasesCanceled(SuperMarket): ");
            SuperMarket store = holder.market2;
            new AlertPopup(store, store.getResources().getString(R.string.titleAlert), store.getString(R.string._TextUnableToPurchase), store.getString(R.string._TextOK), "", 1);
        }
    }
}
