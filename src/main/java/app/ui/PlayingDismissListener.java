/*
 * Serves two callbacks for a Playing round. onAction syncs the cached player's coins, then starts
 * the round if there are enough coins or sends the player to the coins store. onCollect clears
 * hasRoundSpinner, disables the setting through setSlpEnabled(false) and shows the amount popup,
 * doubling the amount in mode 0.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;

import actions.ClickCallback;
import app.achievement.GameUtils;
import app.cards.PlayerData;
import app.popup.ActionCallback;
import app.popup.CollectCallback;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

public final class PlayingDismissListener implements CollectCallback, ActionCallback {
    public final Playing playing;
    public final long amount;
    public final int mode;

    public PlayingDismissListener(Playing playing, long amount, int mode) {
        this.mode = mode;
        this.playing = playing;
        this.amount = amount;
    }

    @Override
    public void onAction() {
        Log.d("__TASK__", "setDismissListener: ");
        // Entry 0 of cacheMap gets the current coin total; the step is skipped when cacheMap is
        // null.
        if (GameUtils.cacheMap != null) {
            ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
        }

        // The check uses >=, so coins exactly equal to the amount still begin the round. For
        // example, 500 coins for amount 500 starts it.
        if (GamePreferences.getCoins() >= amount) {
            Playing.beginRound(playing);
        } else {
            playing.startActivity(new Intent(playing, SuperMarket.class).putExtra("IsCoinsStore", true));
            playing.overridePendingTransition(R.anim.fadeout, 0);

            // The store keeps a ClickCallback that wraps this listener with code 12.
            SuperMarket.sharedBillingHelper = new ClickCallback(this, 12);
        }
    }

    @Override
    public void onCollect() {
        switch (mode) {
            // Any mode other than 0 pays the amount once.
            default:
                Playing current = playing;
                x4_2.f(current).r(x4_2.k);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                Playing.showAmountPopup(current, amount, true);
                break;
            case 0:
                // Pays out double the amount
                current = playing;
                x4_2.f(current).r(x4_2.k);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                // The multiplication is done in long. For example, 1000 becomes 2000.
                Playing.showAmountPopup(current, amount * 2L, true);
                break;

        }
    }
}
