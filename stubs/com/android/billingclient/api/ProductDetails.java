// Stand-in for Play Billing's ProductDetails: a one-time product whose title and price are derived from its id.
package com.android.billingclient.api;

import java.util.Locale;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final OneTimePurchaseOfferDetails offerDetails;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // A price between 0.99 and 49.99, fixed by the id.
        long micros = ((productId.hashCode() & 0x7fffffff) % 50) * 1000000L + 990000L;
        this.offerDetails = new OneTimePurchaseOfferDetails(micros);
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offerDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', type='" + productType + "', price='" + offerDetails.getFormattedPrice() + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        public final long priceAmountMicros;

        OneTimePurchaseOfferDetails(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return String.format(Locale.US, "$%.2f", priceAmountMicros / 1000000.0);
        }
    }
}
