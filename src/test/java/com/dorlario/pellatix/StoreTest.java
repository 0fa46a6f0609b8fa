package com.dorlario.pellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.achievement.GameUtils;
import utility.GamePreferences;

/**
 * Issue 13 from the home screen: the coin and diamond stores list the billing stand-in's products
 * and add a bought pack (consumed) but nothing for a cancelled flow; remove ads, the special offer,
 * and the gift shop bought with coins, with diamonds converted when coins are short, or refused.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Built again before every test, so each test starts from a freshly created home screen.
     */
    private HomeScreen home;

    @Before
    public void startHome() {
        // A returning player, so the home screen does not open the edit screen by itself.
        GamePreferences.editor.putInt("bcvc", 46).apply();
        // setup() runs the whole create-to-resume cycle, and idle() then runs what the screen
        // posted, so taps land on a settled screen.
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        idle();
    }

    @After
    public void reset() {
        // These fields are static and keep their values between tests. A pending purchase left
        // over here would complete the next test's purchase flow.
        BillingClient.pendingPurchase = null;
        BillingClient.owned.clear();
        HomeScreen.localBroadcastManager = null;
    }

    // Runs the main looper past the tap debounces and the store's one-second list delay.
    static void idle() {
        // 1100 ms clears the one-second list delay with 100 ms to spare. A shorter run leaves the
        // store list empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    // Taps a view of the home screen and opens the screen it starts.
    private <T extends Activity> T open(int id, Class<T> next) {
        home.findViewById(id).performClick();
        // The started screen's class is checked before it is built, so a tap that starts the wrong
        // screen fails here rather than at a later lookup.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the tap produced. Both store buttons open
        // SuperMarket, and only the intent tells it which store to show.
        T screen = Robolectric.buildActivity(next, intent).setup().get();
        idle();
        return screen;
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Views are not laid out here unless asked. Without measure and layout the list has no
        // view holders, and the lookup below returns null.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 1000);
        // Throws NullPointerException if the row asked for does not fit in the 2000 by 1000 box
        // laid out above.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String price(String productId) {
        // The expected price is whatever the billing client formats for this product id, so the
        // test does not depend on a fixed price string.
        return new ProductDetails(productId, "inapp").getOneTimePurchaseOfferDetails().getFormattedPrice();
    }

    @Test
    public void coinStoreListsThePacksAndACancelledPurchaseAddsNothing() {
        SuperMarket market = open(R.id.frmChipsStore, SuperMarket.class);
        assertEquals(6, market.recyclerView.getAdapter().getItemCount());
        View first = row(market, R.id.mRecyclerView, 0);
        assertEquals(price("coinspacksmall"), ((TextView) first.findViewById(R.id.btn_PriceText)).getText().toString());
        long coins = GamePreferences.getCoins();

        // No pending purchase is set, so the flow ends without one, as a cancelled purchase does.
        first.performClick();
        idle();
        assertEquals(coins, GamePreferences.getCoins());
        // Nothing is held as owned after a cancelled flow.
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void coinPurchaseAddsItsPackAndIsConsumed() {
        SuperMarket market = open(R.id.frmChipsStore, SuperMarket.class);
        long coins = GamePreferences.getCoins();
        // This must be set before the buy tap, because the flow launched by the tap completes with
        // it.
        BillingClient.setPendingPurchase("coinspacksmall");

        row(market, R.id.mRecyclerView, 0).performClick();
        idle();
        assertEquals(coins + 50000, GamePreferences.getCoins());
        // An empty owned list after a successful buy shows the pack was consumed, so it can be
        // bought again.
        assertTrue(BillingClient.owned.isEmpty());
        assertEquals("Congratulations! You got 50.0K coins added to your balance.", shownMessage());
    }

    @Test
    public void diamondStoreListsThePacksAndAPurchaseAddsItsPack() {
        SuperMarket market = open(R.id.frmdiamondStore, SuperMarket.class);
        assertEquals(6, market.recyclerView.getAdapter().getItemCount());
        View second = row(market, R.id.mRecyclerView, 1);
        assertEquals(price("hazaridiampack2"), ((TextView) second.findViewById(R.id.btn_PriceText)).getText().toString());
        long diamonds = GamePreferences.getDiamonds();
        BillingClient.setPendingPurchase("hazaridiampack2");

        second.performClick();
        idle();
        assertEquals(diamonds + 25, GamePreferences.getDiamonds());
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void removeAdsStopsTheAds() {
        home.findViewById(R.id.btn_RemoveAds).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Set after the dialog has opened but before its button is tapped.
        BillingClient.setPendingPurchase("hazariremoveads");

        dialog.findViewById(R.id.btn_RemoveAds).performClick();
        idle();
        assertTrue(GamePreferences.isAdFree());
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.btn_RemoveAds).getVisibility());
    }

    @Test
    public void specialOfferPaysCoinsAndDiamonds() {
        long coins = GamePreferences.getCoins();
        long diamonds = GamePreferences.getDiamonds();
        home.findViewById(R.id.btnsOffer).performClick();
        idle();
        BillingClient.setPendingPurchase("hazarispecialoffer");

        ShadowDialog.getLatestDialog().findViewById(R.id.btnOffer).performClick();
        idle();
        // 2,500,000 coins, which the message shows as 25.0L.
        assertEquals(coins + 2500000L, GamePreferences.getCoins());
        assertEquals(diamonds + 25, GamePreferences.getDiamonds());
        assertTrue(BillingClient.owned.isEmpty());
        assertEquals("25.0L Coins And 25 diamonds added to your balance.", shownMessage());
    }

    // The message of the popup showing last.
    private static String shownMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    // Taps the first gift's buy button, then BUY in the confirmation.
    private static void buyFirstGift(GiftStore store) {
        row(store, R.id.gs_recycler_view, 0).findViewById(R.id.gs_item_btnBuy).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        idle();
    }

    @Test
    @Config(qualifiers = "w800dp-h450dp-land")
    public void giftIsBoughtWithCoins() {
        // Started from Splash, which stores the screen size the shop is scaled by.
        HomeScreenTest.splash();
        // The price plus 5, so exactly 5 coins remain only if the price was taken once.
        GamePreferences.setCoins(GameUtils.itemPriceValues[0] + 5);
        GiftStore store = open(R.id.ffLuxery, GiftStore.class);

        // Buy and the confirmation's BUY lie on the screen as laid out, where a user taps them.
        View buy = ((RecyclerView) store.findViewById(R.id.gs_recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gs_item_btnBuy);
        HomeScreenTest.assertOnScreen(buy);
        buy.performClick();
        idle();
        HomeScreenTest.assertOnScreen(ShadowDialog.getLatestDialog().findViewById(R.id.btnRight));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        idle();
        assertEquals(5, GamePreferences.getCoins());
        // The number bought is stored under the item's name.
        assertEquals(1, GamePreferences.getIntByKey(GameUtils.itemNamesNew[0]));
    }

    @Test
    public void giftIsBoughtWithDiamondsWhenCoinsAreShort() {
        GamePreferences.setCoins(0);
        GamePreferences.setDiamonds(1000);
        // Diamonds needed, rounded up at 3000 coins each. A price of 4500 needs 2 diamonds, and
        // 6000 - 4500 = 1500 coins remain after the buy.
        long needed = (GameUtils.itemPriceValues[0] + 2999) / 3000;
        GiftStore store = open(R.id.ffLuxery, GiftStore.class);

        // The converter opens with the diamonds the price needs; converting pays the coins.
        buyFirstGift(store);
        // The first try with no coins buys nothing and opens the converter.
        assertEquals(0, GamePreferences.getIntByKey(GameUtils.itemNamesNew[0]));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Convert).performClick();
        idle();
        assertEquals(1000 - needed, GamePreferences.getDiamonds());
        buyFirstGift(store);
        assertEquals(1, GamePreferences.getIntByKey(GameUtils.itemNamesNew[0]));
        assertEquals(needed * 3000 - GameUtils.itemPriceValues[0], GamePreferences.getCoins());
    }

    @Test
    public void giftIsRefusedWhenCoinsAndDiamondsAreShort() {
        GamePreferences.setCoins(0);
        GamePreferences.setDiamonds(0);
        GiftStore store = open(R.id.ffLuxery, GiftStore.class);

        buyFirstGift(store);
        assertEquals(0, GamePreferences.getIntByKey(GameUtils.itemNamesNew[0]));
        // A refused buy sends the user on to the coin store.
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(SuperMarket.class.getName(), next.getComponent().getClassName());
    }
}
