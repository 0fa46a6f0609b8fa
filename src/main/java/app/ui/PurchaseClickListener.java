/*
 * Handles a tap on one store row. A tap within 500 ms of the last accepted tap on the host is
 * ignored. Otherwise the code checks connectivity and checks that the row's item has
 * ProductDetails, and either failure shows a popup. In the coins store the item is then passed to
 * the host's store helper. In the other store the listener records the item on the host's
 * DiamondPurchaseHelper, shows its overlay, launches a Google Play Billing flow for that single
 * product and marks a purchase as in progress.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import purchase.DiamondPurchaseHelper;
import purchase.PendingPurchase;

import java.util.Collections;
import java.util.List;

import utility.GamePreferences;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Adapter whose host is cast to SuperMarket at every use; that host holds the shared tap time
     * and both purchase helpers.
     */
    public final StoreListAdapter market;
    /**
     * Row index passed to getItem on each use, so the item is read again each time rather than
     * cached here.
     */
    public final int position;

    public PurchaseClickListener(StoreListAdapter storeListAdapter, int position) {
        this.market = storeListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Debounces against the host-wide lastTapTime, which changes only when a tap is accepted.
        // If the last accepted tap was at 1000 ms, a tap at 1400 ms (400 ms later) is dropped and
        // a tap at 1501 ms proceeds.
        if (SystemClock.elapsedRealtime() - ((SuperMarket) this.market.host).lastTapTime <= 500) {
            return;
        }
        ((SuperMarket) this.market.host).lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f((SuperMarket) this.market.host).r(x4_2.m);
        // The coins store runs the same two checks, then hands the item to
        // storeHelper.startPurchase and returns, so it never reaches the inline billing flow
        // below.
        if (((SuperMarket) this.market.host).isCoinsStore) {
            if (!GamePreferences.isNetworkAvailable((SuperMarket) this.market.host)) {
                GameUtils.showPopup((SuperMarket) this.market.host, ((SuperMarket) this.market.host).getResources().getString(R.string._TextCrosscheckConnectivity));
                return;
            } else if (this.market.getItem(this.position).productDetails == null) {
                GameUtils.showPopup((SuperMarket) this.market.host, ((SuperMarket) this.market.host).getResources().getString(R.string._TextSomthingWrong));
                return;
            } else {
                ((SuperMarket) this.market.host).storeHelper.startPurchase(this.market.getItem(this.position));
                return;
            }
        }
        if (!GamePreferences.isNetworkAvailable((SuperMarket) this.market.host)) {
            GameUtils.showPopup((SuperMarket) this.market.host, ((SuperMarket) this.market.host).getResources().getString(R.string._TextCrosscheckConnectivity));
        } else if (this.market.getItem(this.position).productDetails == null) {
            GameUtils.showPopup((SuperMarket) this.market.host, ((SuperMarket) this.market.host).getResources().getString(R.string._TextSomthingWrong));
        } else {
            DiamondPurchaseHelper purchaseHelper = ((SuperMarket) this.market.host).purchaseHelper;
            PendingPurchase item = this.market.getItem(this.position);
            Log.d("__PurchaseHelper__", "StartPurchase: ");
            // The helper's product list must also be non-null and non-empty, even though the item
            // carries its own ProductDetails. If it is not, control falls through to the @NULL log
            // and no popup is shown.
            List productList = purchaseHelper.productDetailsList;
            if (productList != null && productList.size() != 0 && item != null) {
                ProductDetails productDetails = item.productDetails;
                if (productDetails != null) {
                    // The helper's overlay, when present, becomes visible before the billing flow
                    // starts.
                    View loadingView = purchaseHelper.overlayView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    GameUtils.isSoundOn = true;
                    // The tapped item is stored on the helper before launchBillingFlow is called.
                    purchaseHelper.pendingOffer = item;
                    // The flow parameters carry exactly one product: the tapped item's details.
                    List productParams = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                    BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).build();
                    Log.d("__PurchaseHelper__", "StartPurchaseFlow: ---------->" + purchaseHelper.billingClient.launchBillingFlow(purchaseHelper.activity, params));
                    x4_2.p(purchaseHelper.activity.getApplicationContext(), false);
                    // purchaseInProgress is set after launchBillingFlow returns, whatever its result
                    // was.
                    purchaseHelper.purchaseInProgress = true;
                    return;
                }
            }
            Log.d("__PurchaseHelper__", "StartPurchase: @NULL");
        }
    }
}
