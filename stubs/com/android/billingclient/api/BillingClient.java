// Stand-in for Play Billing's BillingClient: connects at once and answers on the main looper; a launched flow is cancelled by the user unless a test set a purchase.
// A bought product stays owned (a new flow for it answers ITEM_ALREADY_OWNED) until its purchase is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int OK = 0;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    // The purchase a test has set; it is delivered (and cleared) by the next flow for its product.
    public static Purchase pendingPurchase;
    // Purchases delivered and not consumed, as the account holds them (tests clear it).
    public static final List<Purchase> owned = new ArrayList<>();

    public final PurchasesUpdatedListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean connected;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    // Test hook: the next billing flow for this product ends in a bought purchase of quantity 1.
    public static void setPendingPurchase(String productId) {
        pendingPurchase = productId == null ? null
                : new Purchase(productId, UUID.randomUUID().toString(), 1, Purchase.PurchaseState.PURCHASED);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        connected = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        connected = false;
    }

    // Answers one product per requested id, with its title and price taken from the id.
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener detailsListener) {
        final BillingResult billingResult;
        final List<ProductDetails> found = new ArrayList<>();
        if (!connected) {
            billingResult = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        } else {
            billingResult = result(BillingResponseCode.OK, "");
            for (QueryProductDetailsParams.Product product : params.productList) {
                found.add(new ProductDetails(product.productId, product.productType));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                detailsListener.onProductDetailsResponse(billingResult, new QueryProductDetailsResult(found));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        if (params.productDetailsParamsList == null || params.productDetailsParamsList.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product in the flow.");
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        final Purchase purchase = pendingPurchase;
        final BillingResult outcome;
        final List<Purchase> purchases;
        if (ownedPurchase(productId) != null) {
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            purchases = null;
        } else if (purchase != null && purchase.getProducts().get(0).equals(productId)) {
            outcome = result(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(purchase);
            owned.add(purchase);
            pendingPurchase = null;
        } else {
            outcome = result(BillingResponseCode.USER_CANCELED, "User canceled.");
            purchases = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(outcome, purchases);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        final BillingResult billingResult = settle(params.purchaseToken, false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(billingResult);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final BillingResult billingResult = settle(params.purchaseToken, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(billingResult, params.purchaseToken);
            }
        });
    }

    // Acknowledges or consumes (no longer owned) the owned purchase with this token.
    public BillingResult settle(String purchaseToken, boolean consume) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                if (consume) {
                    owned.remove(purchase);
                }
                return result(BillingResponseCode.OK, "");
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned.");
    }

    private static Purchase ownedPurchase(String productId) {
        for (Purchase purchase : owned) {
            if (purchase.getProducts().get(0).equals(productId)) {
                return purchase;
            }
        }
        return null;
    }

    public static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        public PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores params and is never required, while Play Billing's build() throws when pending
         * purchases were not enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
