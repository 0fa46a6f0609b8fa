package play;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.google.android.gms.internal.ads.x4_2;

import app.popup.CollectCallback;
import utility.GamePreferences;

/**
 * Collect of the chest shown while the multiplayer table waits for the others to get ready: the
 * chest is used up and its coins fly to the user, twice the amount for the 2x collect (mode 0).
 */
public final class WaitDialogAction implements CollectCallback {
    public final Playing_MultiPlayer player;
    public final long amount;
    public final int mode;

    public WaitDialogAction(Playing_MultiPlayer player, long amount, int mode) {
        this.player = player;
        this.amount = amount;
        this.mode = mode;
    }

    @Override
    public void onCollect() {
        x4_2.f(player).r(x4_2.k);
        HomeScreen.hasRoundSpinner = false;
        GamePreferences.setSlpEnabled(false);
        // Mode 0 pays double, so 500 becomes 1000; any other mode pays the amount as is.
        Playing_MultiPlayer.showScoreChange(player, mode == 0 ? amount * 2L : amount, true);
    }
}
