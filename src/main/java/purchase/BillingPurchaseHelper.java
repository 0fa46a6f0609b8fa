/*
 * Base for buying coin packs and ad removal through the Play Billing library. initPurchase must
 * run first: it stores the activity and product ids, adds a hidden dimmed full-screen overlay with
 * a spinner, builds the BillingClient with this as its listener and starts connecting.
 * startPurchase shows the overlay, marks a purchase in progress and launches the billing flow.
 * onPurchasesUpdated undoes the sound and x4_2 settings made for the flow, routes the result to
 * the abstract callbacks, acknowledges bought items and schedules retryLater on every other path.
 */
package purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.handler.ChildHolder;

import app.pellatix.ui.UiTaskRunner;

import app.pellatix.billing.ServiceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.achievement.GameUtils;

import scaling.ScaleUtil;

import utility.GamePreferences;

public abstract class BillingPurchaseHelper implements PurchasesUpdatedListener {

    public Activity activity;
    public BillingClient billingClient;

    public ArrayList productIdList;
    /**
     * The last id is the ad removal product matched in onPurchasesUpdated; productIdList itself
     * comes from the skuArray passed to initPurchase.
     */
    public final String[] skuIds = new String[]{
            "coinspacksmall", "coinspackmedium", "coinspacklarge", "coinspackextralarge",
            "hazaricoinspack5", "hazaricoinspack6", "hazarispecialoffer", "hazariremoveads"
    };
    /**
     * Must hold loaded product details, or startPurchase returns at once.
     */
    public List productDetailsList;
    public FrameLayout overlayView;
    public PendingPurchase pendingOffer;

    /**
     * Set by startPurchase and cleared by the next onPurchasesUpdated; an update that arrives
     * while it is false only schedules retryLater.
     */
    public boolean purchaseInProgress = false;
    public final void initPurchase(Activity context, String[] skuArray) {
        this.activity = context;
        productIdList = new ArrayList<>(Arrays.asList(skuArray));

        overlayView = new FrameLayout(activity);
        overlayView.setBackgroundColor(activity.getResources().getColor(R.color.black50));
        activity.addContentView(overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ProgressBar spinner = new ProgressBar(activity);
        int size = GamePreferences.getScreenHeight() * 50;
        size = ScaleUtil.scale(GameUtils.instance,1, size);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        overlayView.addView(spinner, lp);
        // The overlay starts hidden and becomes visible only in startPurchase.
        overlayView.setVisibility(View.GONE);

        overlayView.setOnClickListener(new BackdropClickListener());
        Log.d("__PurchaseHelper__", "InitPurchase: "+productIdList.toString());
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(this).build();
        // startConnection returns at once; the connection outcome is delivered to the ChildHolder
        // listener.
        billingClient.startConnection(new ChildHolder(this, 12));
    }

    public final void destroyBillingClient() {
        Log.d("__PurchaseHelper__", "DestroyBillingClient: ");
        if (billingClient != null) {
            Log.d("__PurchaseHelper__", "DestroyBillingClient: ---------------->   ");
            billingClient.endConnection();
            // Nulled so a second call does nothing; initPurchase must run again before the next
            // purchase.
            billingClient = null;
        }
    }
    public final void startPurchase(PendingPurchase order) {
        Log.d("__PurchaseHelper__", "======================================== ");
        Log.d("__PurchaseHelper__", "StartPurchase: ");
        // Returns before changing any state when details are not loaded or the order has no
        // ProductDetails.
        if (productDetailsList == null || productDetailsList.size() == 0 || order == null || order.productDetails == null) {
            Log.d("__PurchaseHelper__", "StartPurchase: @NULL");
            return;
        }
        if (overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
        }
        // Paired with the reset to false in onPurchasesUpdated, and likewise x4_2.p is called with
        // false here and true there, bracketing the billing flow.
        GameUtils.isSoundOn= true;
        pendingOffer = order;
        List productDetailsParamsList = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(order.productDetails).build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        // The launch result is only logged; purchaseInProgress is set true whatever it holds.
        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
        Log.d("__PurchaseHelper__", "StartPurchaseFlow: ---------->"+result);
        x4_2.p(activity.getApplicationContext(), false);
        purchaseInProgress = true;
    }

    public final void retryLater() {
        // Posts a kind 22 UiTaskRunner to the main thread after 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(this, 22), 500);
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
            Purchase purchase = purchases.get(purchases.size() - 1);
            Purchase finalPurchase = purchase;

            Log.d("__PurchaseHelper__", "HandlePurchase: ");
            if (finalPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Only the first product id is compared. A match counts as ad removal; anything
                // else is credited with the pendingOffer stored by startPurchase and the quantity
                // bought.
                boolean removeAds = finalPurchase.getProducts().get(0).contentEquals("hazariremoveads");
                if (removeAds) {
                    onRemoveAdsPurchased();
                } else {
                    onConsumablePurchased(pendingOffer, finalPurchase.getQuantity());
                }
                // Both kinds are acknowledged after their callback runs, since Play refunds
                // purchases left unacknowledged; ServiceHelper receives the outcome.
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(finalPurchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, new ServiceHelper(25, this, finalPurchase));

            } else {
                retryLater();

            }
            return;
        }

        // Already owned is taken as owning ad removal, so onRemoveAdsPurchased runs again. Every
        // other failure, including a user cancel, goes to onPurchaseFailed.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            retryLater();
            onRemoveAdsPurchased();
        } else {

            Log.d("__PurchaseHelper__", "onPurchasesUpdated: --->  ERROR");
            retryLater();
            onPurchaseFailed();
        }
    }

    /**
     * count is the purchase's quantity, so the credit is meant to scale with it.
     */
    public abstract void onConsumablePurchased(PendingPurchase pendingOffer, int count);

    public abstract void onProductsLoaded(List productDetailsList);
    public abstract void onRemoveAdsPurchased();


    public abstract void onPurchaseFailed();

}
