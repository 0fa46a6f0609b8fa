/*
 * Immutable record of an offer the user picked: the product id, an amount, a title, a count and
 * the ProductDetails from Play. startPurchase needs productDetails to launch the flow and returns
 * early when it is null. The diamond handler multiplies amount by the quantity bought.
 */
package purchase;

import com.android.billingclient.api.ProductDetails;

public final class PendingPurchase {
    public final String productId;
    public final long amount;
    public final String title;
    public final int count;
    public final ProductDetails productDetails;

    public PendingPurchase(String productId, long amount, String title, int count, ProductDetails productDetails) {
        this.productId = productId;
        this.amount = amount;
        this.title = title;
        this.count = count;
        this.productDetails = productDetails;
    }
}
