/*
 * Runs steps of a card round on the Playing screen. Mode 0 snapshots and clears the bottom seat's
 * cards, sets state 9, finds the target seat's window position and posts a CardMoveTask 100 ms
 * later. It then either ends the round through the leading seats, once enough bids are recorded,
 * or schedules DispatchRunnable code 3. Other modes clear the table and show the auto win.
 */
package app.ui;

import android.app.Activity;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import scheduling.Scheduler;

import java.util.ArrayList;

import utility.GamePreferences;

// mode 0 moves the bottom seat's cards toward the seat at position
public final class PlayingDealTask implements Runnable {

    public final Playing playing;
    public final int position;
    public final int mode;
    public PlayingDealTask(Playing playing, int position, int mode) {
        this.mode = mode;
        this.playing = playing;
        this.position = position;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                final Scheduler handler = playing.handler;
                final ArrayList bidSequence = playing.bidHistory;
                x4_2.f(playing).r(x4_2.l);
                final ArrayList cards = new ArrayList();
                cards.addAll(playing.bottomSeatCards);
                // The copy goes to CardMoveTask, so the seat list can be cleared now without
                // losing the views that still need to be animated.
                playing.bottomSeatCards.clear();
                playing.currentState = 9;
                playing.runAndWait();
                final int[] coordinates = new int[2];
                Activity activity = GameUtils.activity;
                // A position that matches none of the four checks leaves the coordinates at 0, 0.
                if (position == 0) {
                    playing.findViewById(R.id.pl_iv_dummy_card_bottom).getLocationInWindow(coordinates);
                }
                else if (position == GameUtils.PHASE_3) {
                    playing.findViewById(R.id.ivUserRightPic).getLocationInWindow(coordinates);
                }
                else if (position == GameUtils.PHASE_1) {
                    playing.findViewById(R.id.ivUserLeftPic).getLocationInWindow(coordinates);
                }
                else if (position == GameUtils.PHASE_2) {
                    playing.findViewById(R.id.pl_iv_dummy_card_top).getLocationInWindow(coordinates);
                }

                final float targetX = coordinates[0];
                // Y is shifted up by getTopOffset() from the window coordinate.
                final float targetY = coordinates[1] - playing.getTopOffset();
                // The CardMoveTask gets this task as its callback, which its mode 0 needs in order
                // to reach playing.runAndWait(). It runs after the branch below, because that
                // branch executes immediately.
                handler.postDelayed(new CardMoveTask(this, cards, targetX, targetY, 0), 100);
                // Three bids are enough when gameMode is 3, and four otherwise. bidSequence is the
                // game's own list, so clear() empties its bid history. Otherwise DispatchRunnable
                // code 3 follows after speed × 1000 ms, which is 500 ms for a speed of 0.5.
                if (bidSequence.size() >= 4 || (playing.gameMode == 3 && bidSequence.size() >= 3)) {
                    Playing.autoWinActive = true;
                    bidSequence.clear();
                    ArrayList winningSeats = playing.findLeadingSeats();
                    if (winningSeats != null) {
                        playing.announceWinners(winningSeats, true, false);
                    }
                    else {
                        playing.postRefresh();
                    }
                }
                else {
                    // Otherwise the next step runs after a delay that scales with the stored
                    // speed value.
                    handler.postDelayed(new DispatchRunnable(this, 3), (long) (GamePreferences.getSpeed() * 1000f));
                }
                break;
            case 1:
                // Mode 1 and every other mode do the same thing: clear the table, then show the
                // auto win for this seat.
                Playing.clearTableCards(playing);
                playing.showAutoWin(position);
                break;
            default:
                Playing.clearTableCards(playing);
                playing.showAutoWin(position);
                break;
        }
    }
}
