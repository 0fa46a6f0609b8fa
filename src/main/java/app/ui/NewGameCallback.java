/*
 * Collect callback for the multiplayer activity. It runs the x4_2 call, clears
 * HomeScreen.hasRoundSpinner and the Slp preference, then shows a score change built from the
 * stored coins.
 */
package app.ui;

import app.popup.CollectCallback;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class NewGameCallback implements CollectCallback {

    public final int mode;
    public final Playing_MultiPlayer multiPlayer;
    public final long coins;

    public NewGameCallback(Playing_MultiPlayer multiPlayer, long coins, int mode) {
        this.mode = mode;
        this.multiPlayer = multiPlayer;
        this.coins = coins;
    }

    @Override
    public void onCollect() {
        // Mode 0 doubles the amount before showing it, so 500 coins shows as 1000. Every other
        // mode shows 500 unchanged; both pass true as the last argument.
        switch (mode) {
            case 0:
                Playing_MultiPlayer activity = multiPlayer;
                x4_2.f(activity).r(x4_2.k);

                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);

                Playing_MultiPlayer.showScoreChange(activity, coins * 2, true);
                break;
            default:
                activity = multiPlayer;
                x4_2.f(activity).r(x4_2.k);

                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);

                Playing_MultiPlayer.showScoreChange(activity, coins, true);
                break;
        }
    }
}
