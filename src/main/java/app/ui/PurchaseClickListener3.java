/*
 * Handles a buy tap for one gift item, with a 500 ms debounce shared through the adapter's store
 * activity. With enough coins it increments the item's purchase count, deducts the price, animates
 * the new balance, may record an achievement and shows a congratulations popup. When coins are
 * short it opens a diamond offer or the coin store. Any click that passes the debounce clears the
 * callback and dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.manager.t_2;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import java.util.ArrayList;

import animation.DiamondBadge;
import app.achievement.GameUtils;
import app.events.ProxyHandler;
import app.pellatix.ui.ViewHelpers;
import app.popup.AlertPopup;
import app.popup.MenuDialog;
import app.popup.UiActionTask;
import actions.ClickCallback;
import utility.GamePreferences;

public final class PurchaseClickListener3 implements View.OnClickListener {
    public final GiftListAdapter adapter;
    public final Dialog dialog;
    public final long price;
    public final String itemName;
    public final UiActionTask callback;
    public final String itemKey;

    public PurchaseClickListener3(GiftListAdapter adapterInstance, long price, String itemKey, String itemName, UiActionTask callback, Dialog dialogInstance) {
        this.adapter = adapterInstance;
        this.price = price;
        this.itemKey = itemKey;
        this.itemName = itemName;
        this.callback = callback;
        this.dialog = dialogInstance;
    }

    @Override
    public void onClick(View view) {
        // ignore clicks that come within 500 ms of the previous one
        if (SystemClock.elapsedRealtime() - this.adapter.store.lastActionTime < 500) {
            return;
        }

        // The timestamp lives on the store activity, so every listener that shares that store is
        // debounced together.
        this.adapter.store.lastActionTime = SystemClock.elapsedRealtime();
        x4_2.f(this.adapter.store).r(x4_2.m);

        long availableCoins = GamePreferences.getCoins();
        // A price equal to the balance is allowed and leaves zero coins.
        if (this.price <= availableCoins) {
            int purchaseCount = GamePreferences.getIntByKey(this.itemKey);
            // The item's purchase count under itemKey is raised before any coins are deducted.
            GamePreferences.setIntByKey(purchaseCount + 1, this.itemKey);

            availableCoins = GamePreferences.getCoins();
            // The balance is read again before subtracting: 5000 coins and price 1200 store 3800.
            long updatedBalance = availableCoins - this.price;
            GamePreferences.setCoins(updatedBalance);
            DiamondBadge diamondBadge = new DiamondBadge(this.adapter.store);
            // The badge shows the negative price beside the user coin label; animateValue then
            // runs to the stored balance and completes through a UiActionTask of mode 13.
            LinearLayout badge = diamondBadge.createView(-this.price, (TextView) this.adapter.store.findViewById(R.id.tvUserCoin));
            ((FrameLayout) this.adapter.store.findViewById(R.id.frmContent)).addView(badge);
            diamondBadge.animateValue(GamePreferences.getCoins(), new UiActionTask(this.adapter, 13));
            // Rows are rebound so the adapter reflects the new purchase count.
            this.adapter.notifyDataSetChanged();

            ArrayList<String> achievements = new ArrayList<>();
            // The achievement name is added only when the luxury check passes, so the list handed
            // on may be empty.
            if (GamePreferences.checkLuxuryAchievement(this.itemKey)) {
                achievements.add("a-Purchase Any 5 Luxury Items");
            }
            new t_2(this.adapter.store, null, achievements, false);

            String congratsText = this.adapter.store.getResources().getString(R.string.titleCongrats);
            StringBuilder purchaseMessage = new StringBuilder();
            purchaseMessage.append("Congratulations! You have just purchased a ");
            // For an item named Ring the message reads "Congratulations! You have just purchased a
            // Ring."
            String message = ViewHelpers.appendTwoStrings(this.itemName, ".", purchaseMessage);
            String okButtonText = this.adapter.store.getResources().getString(R.string._TextOK);
            AlertPopup alert = new AlertPopup(this.adapter.store, congratsText, message, okButtonText, "", 1);
        } else {
            // A positive step count for the price opens a diamond offer with close and dismiss
            // handlers. Zero or less opens SuperMarket with IsCoinsStore set to true.
            int requiredCoins = GameUtils.countPointSteps(this.price);
            if (requiredCoins > 0) {
                MenuDialog menuDialog = new MenuDialog(this.adapter.store);
                menuDialog.setDiamonds(requiredCoins);
                menuDialog.setOnCloseListener(new ProxyHandler(this.adapter.store, 15));
                menuDialog.setDismissCallback(new ClickCallback(this.adapter.store, 10));
            } else {
                this.adapter.store.startActivity(new Intent(this.adapter.store, SuperMarket.class).putExtra("IsCoinsStore", true));
                this.adapter.store.overridePendingTransition(R.anim.fadeout, 0);
            }

        }

        // Not reached for a debounced click, which returns early; every other click clears the
        // callback and dismisses the dialog if it is still showing.
        this.callback.clear();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
