/*
 * Credits coins once a reward is earned. Mode 0 adds twice the amount and any other mode adds it
 * once, so an amount of 50 gives 100 or 50. Both modes call x4_2 with the host's payload, clear
 * HomeScreen.hasRoundSpinner and set the Slp preference off.
 */
package app.dialogs;

import android.app.Activity;

import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;

import app.pellatix.callback.TaskRunnable;

import utility.GamePreferences;

public final class RewardGranter {
    public final long amount;
    public final TaskRunnable host;
    public final int mode;

    public RewardGranter(TaskRunnable host, long amount, int mode) {
        this.mode = mode;
        this.host = host;
        this.amount = amount;
    }

    public final void grantReward() {
        switch (mode) {
            case 0:
                // host.payload must be an Activity, or the cast throws ClassCastException.
                x4_2.f((Activity) host.payload).r(x4_2.k);
                long coins = GamePreferences.getCoins();
                coins += amount * 2;
                GamePreferences.setCoins(coins);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);

                break;

            default:
                x4_2.f((Activity) host.payload).r(x4_2.k);
                long l = GamePreferences.getCoins();
                l += amount;
                GamePreferences.setCoins(l);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                break;
        }
    }
}
