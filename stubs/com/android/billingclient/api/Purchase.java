// Stand-in for Play Billing's Purchase: one bought product with its token and quantity.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public final String productId;
    public final String purchaseToken;
    public final int quantity;
    public final int purchaseState;

    public Purchase(String productId, String purchaseToken, int quantity, int purchaseState) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
