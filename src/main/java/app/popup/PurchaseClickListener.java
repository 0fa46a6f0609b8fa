/*
 * Buys one item from a HomeSwipePopup, with a 500 ms debounce on the owner's lastClickTime. If the
 * coin balance covers the cost, the item's count goes up by one and the cost is deducted. The coin
 * display is refreshed and a t_2 is built with any unlocked achievement names. Otherwise
 * GameUtils.countPointSteps decides between a MenuDialog with that many diamonds and opening the
 * coin store. On every accepted tap the SaveManager is then cleared and the dialog dismissed if
 * showing.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.compat.DispatchHolder;

import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import java.util.ArrayList;

import utility.GamePreferences;
import app.achievement.SaveManager;

public final class PurchaseClickListener implements View.OnClickListener {
    public final HomeSwipePopup owner;

    /**
     * Price in coins; the item's stored count is kept under itemName as its key.
     */
    public final long amount;
    public final String itemName;

    public final SaveManager callback;

    public final Dialog dialog;

    public PurchaseClickListener(HomeSwipePopup owner, long amount, String itemName, SaveManager callback, Dialog dialog) {
        this.owner = owner;
        this.amount = amount;
        this.itemName = itemName;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - this.owner.lastClickTime < 500L) return;
        this.owner.lastClickTime = SystemClock.elapsedRealtime();

        final Activity ctx = this.owner.homeScreen;
        x4_2.f(ctx).r(x4_2.m);

        long currentMoney = GamePreferences.getCoins();
        long cost = this.amount;
        String itemKey = this.itemName;

        // Equal balance is enough: with 1000 coins and a cost of 1000 the purchase goes through
        // and leaves 0.
        if (cost <= currentMoney) {
            int newCount = GamePreferences.getIntByKey(itemKey) + 1;
            GamePreferences.setIntByKey(newCount, itemKey);
            GamePreferences.setCoins(GamePreferences.getCoins() - cost);

            HomeSwipePopup.updateCoins();

            ArrayList<String> unlockedItems = new ArrayList<>();
            // The achievement name is added only when checkLuxuryAchievement passes for this item
            // key; otherwise t_2 gets an empty list.
            if (GamePreferences.checkLuxuryAchievement(itemKey)) {
                unlockedItems.add("a-Purchase Any 5 Luxury Items");
            }

            new com.bumptech.glide.manager.t_2(this.owner.homeScreen, this.owner.getWindow(), unlockedItems, false);
        } else {
            // When coins fall short, a positive result opens a MenuDialog with that diamond count,
            // with a DispatchHolder built from the owner and code 9 as its close listener; zero or
            // less opens the coin store instead.
            int currentPoints = GameUtils.countPointSteps(cost);

            if (currentPoints > 0) {
                MenuDialog menuDialog = new MenuDialog(this.owner.homeScreen);
                menuDialog.setDiamonds(currentPoints);
                menuDialog.setOnCloseListener(new DispatchHolder(this.owner, 9));
                menuDialog.setOnDismissListener(new NoOpDismissListener());
            } else {
                ctx.startActivity(new Intent(ctx, SuperMarket.class).putExtra("IsCoinsStore", true));
                ctx.overridePendingTransition(R.anim.fadeout, 0);
            }
        }

        // Runs after either branch, before the dismiss.
        this.callback.clear();

        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
