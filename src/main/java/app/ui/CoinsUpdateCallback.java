/*
 * Collects the coin reward from the score dialog, crediting either double or single the amount
 * depending on the mode.
 */
package app.ui;

import app.popup.CollectCallback;
import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

/**
 * Collect callback for the score dialog. It adds the amount to the stored coins and
 * turns off the round spinner and slp.
 */
public final class CoinsUpdateCallback implements CollectCallback {
    public final int mode;
    public final long amount;
    public final ScoreDialogTask owner;

    public CoinsUpdateCallback(ScoreDialogTask task, long amount, int mode) {
        this.mode = mode;
        this.owner = task;
        this.amount = amount;
    }

    @Override // app.popup.CollectCallback
    public final void onCollect() {
        // Mode 0 doubles the reward: with 500 stored coins and amount 100 the total becomes 700,
        // while any other mode gives 600.
        switch (this.mode) {
            case 0:
                x4_2.f(this.owner.dialog.activity).r(x4_2.k);
                long current = GamePreferences.getCoins();
                GamePreferences.setCoins((this.amount * 2) + current);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                return;
            default:
                x4_2.f(this.owner.dialog.activity).r(x4_2.k);
                GamePreferences.setCoins(this.amount + GamePreferences.getCoins());
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                return;
        }
    }
}
