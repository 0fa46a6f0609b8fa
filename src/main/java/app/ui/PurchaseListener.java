/*
 * Billing callbacks for SuperMarket. A failed purchase shows an alert. A consumable purchase
 * credits coins, plus diamonds for the "hazarispecialoffer" product, shows a congratulation popup
 * and then refreshes the store's coin display. A product load posts a ProductListLoader to the
 * main looper after one second.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;

import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;

import java.util.List;

import app.popup.AlertPopup;
import app.achievement.GameUtils;
import purchase.BillingPurchaseHelper;
import purchase.PendingPurchase;
import utility.GamePreferences;

public final class PurchaseListener extends BillingPurchaseHelper {
    public final SuperMarket market;

    public PurchaseListener(SuperMarket market) {
        this.market = market;
    }

    @Override
    public final void onRemoveAdsPurchased() {
        // Only writes a log line; no state changes.
        Log.d("__PurchaseHelper__", "onPurchasesAlreadyOwned(SuperMarket): ");
    }

    @Override
    public final void onPurchaseFailed() {
        Log.d("__PurchaseHelper__", "onPurchasesCanceled(SuperMarket): ");
        // A one-button alert; the second button label is empty.
        new AlertPopup(
                market,
                market.getResources().getString(R.string.titleAlert),
                market.getString(R.string._TextUnableToPurchase),
                market.getString(R.string._TextOK),
                "",
                1);
    }

    @Override
    public final void onConsumablePurchased(PendingPurchase purchase, int quantity) {
        Log.d("__PurchaseHelper__", "onPurchasesUpdated(SuperMarket): ");
        String productId = purchase.productId;
        boolean isSpecialOffer = productId.equals("hazarispecialoffer");
        // The credit is the pack amount times the quantity, computed in long. For example, 100000
        // × 2 = 200000.
        long amount = purchase.amount * quantity;

        // Coins are written before any popup, so the stored total is already updated when the
        // message appears.
        GamePreferences.setCoins(GamePreferences.getCoins() + amount);

        if (isSpecialOffer) {
            // Each unit of the special offer adds 25 diamonds. For example, quantity 3 adds 75.
            GamePreferences.setDiamonds(GamePreferences.getDiamonds() + quantity * 25);
        }

        if (isSpecialOffer) {
            new AlertPopup(
                    market,
                    market.getResources().getString(R.string.titleCongrats),
                    GameUtils.formatAmount(amount, false)
                            + " Coins And "
                            + GameUtils.formatAmount(quantity * 25, false)
                            + market.getResources().getString(R.string._TextDiamondsAddedto),
                    market.getResources().getString(R.string._TextOK),
                    "",
                    1);
        } else {
            new AlertPopup(
                    market,
                    market.getResources().getString(R.string.titleCongrats),
                    market.getString(R.string._TextCongratulations)
                            + GameUtils.formatAmount(amount, false)
                            + market.getResources().getString(R.string._TextCoinsAddedto),
                    market.getResources().getString(R.string._TextOK),
                    "",
                    1);
        }

        // Updates the store's displayed coins after the credit, passing the store's own
        // isCoinsStore flag.
        market.SetCoinsUser(market.isCoinsStore);
    }

    @Override
    public final void onProductsLoaded(List products) {
        Log.d("__PurchaseHelper__", "onSkuDetailsResponse(SuperMarket): " + products);
        // Always true here, so loads arriving through this callback always take the coin branch of
        // ProductListLoader.
        Boolean isCoinMarket = true;
        SuperMarket instance = SuperMarket.instance;
        // The loader runs 1000 ms later on the main thread and checks isFinishing at that point.
        new Handler(market.getMainLooper())
                .postDelayed(new ProductListLoader(market, isCoinMarket, products), 1000L);
    }
}
