/*
 * A Runnable that builds a store's product list from a bundled JSON asset, using Play Billing
 * prices when product details were supplied. The coin branch fills market.productIds and may set a
 * special offer. The diamond branch fills market.productDetails. Both branches then call
 * refreshItems and hide the progress bar. The asset entries, the id arrays, the images and the
 * details are all read by the same index, so their orders must line up.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import purchase.PendingPurchase;

public final class ProductListLoader implements Runnable {
    public final SuperMarket market;
    /**
     * This value is unboxed by the if test in run, so it must not be null.
     */
    public final Boolean isCoinMarket;
    public final List productDetails;

    public ProductListLoader(SuperMarket market, Boolean isCoinMarket, List productDetails) {
        this.market = market;
        this.isCoinMarket = isCoinMarket;
        this.productDetails = productDetails;
    }

    @Override
    public final void run() {
        // When the activity is finishing, nothing is built and no view is touched.
        if (!market.isFinishing()) {
            if (isCoinMarket) {
                try {
                    JSONArray rawArray = new JSONArray(market.getJsonDataFromAsset("coinmarket"));
                    // When no details are present, asset prices are used and each PendingPurchase
                    // gets a null ProductDetails.
                    boolean isEmpty = productDetails == null
                            || productDetails.isEmpty()
                            || productDetails.size() <= 0;
                    // A fresh list replaces the previous one on each run, so running again does
                    // not add duplicates.
                    market.productIds = new ArrayList<>();

                    // The last two sku ids are excluded. For example, 8 ids give indices 0 to 5.
                    // If the asset has fewer entries, getJSONObject throws and the catch below
                    // leaves the list partly filled.
                    for (int idx = 0; idx < market.storeHelper.skuIds.length - 2; idx++) {
                        final JSONObject jSonObj = rawArray.getJSONObject(idx);

                        String price = isEmpty
                                ? jSonObj.getString("price")
                                : ((ProductDetails) productDetails.get(idx))
                                        .getOneTimePurchaseOfferDetails()
                                        .getFormattedPrice();

                        // The amount comes from parsePrice on the entry's "chips" value, and the
                        // image from coinImages at the same index.
                        final PendingPurchase purchase =
                                new PendingPurchase(
                                        market.storeHelper.skuIds[idx],
                                        SuperMarket.parsePrice(market, jSonObj.getString("chips")),
                                        price,
                                        market.coinImages[idx],
                                        isEmpty ? null : (ProductDetails) productDetails.get(idx));

                        market.productIds.add(purchase);
                    }

                    // The special offer is built only from real details, using the second-to-last
                    // entry together with the second-to-last sku id. It gets the fixed amount
                    // 2500000 and image 0, and its title is shown in tv_special_offer_value.
                    if (!isEmpty) {
                        String productId =
                                ((ProductDetails) productDetails.get(productDetails.size() - 2)).getProductId();

                        if (productId.equals("hazarispecialoffer")) {
                            market.purchaseListener =
                                    new PendingPurchase(
                                            market.storeHelper.skuIds[market.storeHelper.skuIds.length - 2],
                                            2500000L,
                                            ((ProductDetails) productDetails.get(productDetails.size() - 2))
                                                    .getOneTimePurchaseOfferDetails()
                                                    .getFormattedPrice(),
                                            0,
                                            (ProductDetails) productDetails.get(productDetails.size() - 2));
                            ((TextView) market.findViewById(R.id.tv_special_offer_value))
                                    .setText(market.purchaseListener.title);
                        }
                    }

                    // When a JSONException is thrown, refreshItems and the progress bar hiding are
                    // both skipped, so the spinner stays visible.
                    SuperMarket.refreshItems(market);
                    market.findViewById(R.id.mProgressbar)
                            .setVisibility(View.GONE);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            } else {
                try {
                    JSONArray rawArray = new JSONArray(market.getJsonDataFromAsset("diamondmarket"));
                    boolean isEmpty =
                            productDetails == null
                                    || productDetails.isEmpty()
                                    || productDetails.size() <= 0;
                    // Diamond packs go into market.productDetails, which is a different field from
                    // the coin list.
                    market.productDetails = new ArrayList<>();

                    // Unlike the coin branch, every diamondPackIds entry is used and none are
                    // skipped.
                    for (int idx = 0; idx < market.purchaseHelper.diamondPackIds.length; idx++) {
                        final JSONObject jSonObj = rawArray.getJSONObject(idx);

                        String price = isEmpty
                                ? jSonObj.getString("price")
                                : ((ProductDetails) productDetails.get(idx))
                                        .getOneTimePurchaseOfferDetails()
                                        .getFormattedPrice();

                        PendingPurchase purchase =
                                new PendingPurchase(
                                        market.purchaseHelper.diamondPackIds[idx],
                                        SuperMarket.parsePrice(market, jSonObj.getString("chips")),
                                        price,
                                        market.diamondImages[idx],
                                        isEmpty ? null : (ProductDetails) productDetails.get(idx));

                        market.productDetails.add(purchase);
                    }

                    SuperMarket.refreshItems(market);
                    market.findViewById(R.id.mProgressbar)
                            .setVisibility(View.GONE);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            }
        }
    }
}
