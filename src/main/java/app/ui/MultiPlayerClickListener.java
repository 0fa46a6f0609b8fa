/*
 * Tap handler for the multiplayer game that arranges the user's hand. It drops a tap that comes
 * less than 600 ms after the last accepted one. An accepted tap calls x4_2 with m, restamps the
 * game's timestamps, and arranges the hand of cacheMap entry 0 if that entry holds any cards.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.cards.PlayerData;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.google.android.gms.internal.ads.x4_2;

public final class MultiPlayerClickListener implements View.OnClickListener {

    public final Playing_MultiPlayer game;

    public MultiPlayerClickListener(Playing_MultiPlayer playing_MultiPlayer) {
        this.game = playing_MultiPlayer;
    }

    @Override
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Playing_MultiPlayer game = this.game;
        // lastTimestamp is a field on the game, so taps from any listener that updates it count
        // toward this 600 ms window.
        if (elapsedRealtime - game.lastTimestamp >= 600L) {
            x4_2.f(game).r(x4_2.m);
            game.lastTimestamp = SystemClock.elapsedRealtime();
            // lastUpdateTime is set 300 ms in the past rather than to now. For example, a tap at
            // 5000 ms stores 4700.
            game.lastUpdateTime = SystemClock.elapsedRealtime() - 300L;
            // Entry 0 must be present in cacheMap and must be a PlayerData. A missing entry causes
            // a NullPointerException, and a different type causes a ClassCastException. An empty
            // hand skips arrangeHand.
            if (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0) {
                Playing_MultiPlayer.arrangeHand(game);
            }
        }
    }
}
