/*
 * Credits coins when a reward popup is collected. onCollect reads the balance from
 * GamePreferences, adds the stored amount and writes it back, then clears
 * HomeScreen.hasRoundSpinner and calls setSlpEnabled(false).
 */
package app.pellatix.ui;

import android.app.Activity;

import app.pellatix.callback.TaskRunnable;
import app.popup.CollectCallback;

import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class AdRewardCallback implements CollectCallback {
    public final TaskRunnable context;
    public final long amount;
    public final int kind;

    public AdRewardCallback(TaskRunnable context, long amount, int kind) {
        this.kind = kind;
        this.context = context;
        this.amount = amount;
    }


    @Override
    public final void onCollect() {

        // Kind 0 credits twice the amount and every other kind credits it once. For example,
        // amount 50 on a balance of 1000 gives 1100 for kind 0 and 1050 otherwise. In both
        // branches context.payload must be an Activity, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) context.payload;
                x4_2.f(activity).r(x4_2.k);

                long coins = GamePreferences.getCoins();
                GamePreferences.setCoins(coins + ((amount * 2)));

                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                break;
            }
            default: {
                Activity activity = (Activity) context.payload;
                x4_2.f(activity).r(x4_2.k);

                long coins = GamePreferences.getCoins();
                GamePreferences.setCoins(coins + ((amount)));

                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                break;
            }

        }

    }
}
