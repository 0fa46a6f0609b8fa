// Stand-in for Play Billing's QueryProductDetailsResult: the product details a query found.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsResult {
    public final List<ProductDetails> productDetailsList;

    public QueryProductDetailsResult(List<ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
