/*
 * Play-button handler for a multiplayer game, accepting at most one click per second. When the
 * game is paused or the trick has not ended, it clears the pause flag and hides the play button.
 * It then copies the cards of the player cached under key 0, groups them according to the saved
 * grouping mode, and posts them to the UI thread.
 */
package app.ui;

import com.dorlario.pellatix.R;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.Playing_MultiPlayer;

import java.util.ArrayList;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;
import utility.GamePreferences;

public final class MultiPlayerPlayClickListener implements View.OnClickListener {
    public final Playing_MultiPlayer activity;

    public MultiPlayerPlayClickListener(Playing_MultiPlayer playing_MultiPlayer) {
        this.activity = playing_MultiPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.activity.lastPingTime >= 1000) {
            this.activity.lastPingTime = SystemClock.elapsedRealtime();
            // The ping time is already updated before this check, so a click rejected here still
            // starts a new 1000 ms window.
            if (!this.activity.isPaused2 && this.activity.isTrickEnded) {
                return;
            }
            this.activity.isPaused2 = false;
            this.activity.findViewById(R.id.btnPlayPLaying).bringToFront();
            this.activity.findViewById(R.id.btnPlayPLaying).setVisibility(View.GONE);
            // The cards are added to a fresh list, so grouping never works on the cached player's
            // own list object.
            ArrayList cards = new ArrayList();
            cards.addAll(((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(0))).cards);
            ArrayList groups = CardView.groupCards(0, cards, GamePreferences.isGroupMode());
            // MultiPlayerCardsTask receives mode 0, the activity and the grouped cards, and runs
            // on the UI thread.
            this.activity.runOnUiThread(new MultiPlayerCardsTask(0, this.activity, groups));
        }
    }
}
