/*
 * Runs the end-of-round step chosen by targetRound. Code 0 refreshes the bottom player's coins and
 * resets the point cards when they were covered. It also clears the jackpot, then either leaves
 * the table or shows an interstitial whose RewardTask carries play on. Any other code resets the
 * round, drops queued callbacks on both handlers, flags a pending win dialog for the home screen
 * and finishes the activity.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import app.achievement.GameUtils;
import app.cards.PlayerData;
import app.tasks.ScheduledTask;

import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

public final class GameRoundTask extends ScheduledTask {

    public final Playing29Card game;
    public final int                targetRound;

    public GameRoundTask(Playing29Card game, int targetRound) {
        this.targetRound = targetRound;
        this.game        = game;
    }

    @Override
    public void execute() {
        switch (targetRound) {

            case 0:
                if (GameUtils.cacheMap != null) {
                    PlayerData bottomPlayer = (PlayerData) GameUtils.cacheMap.get(0);
                    bottomPlayer.updateCoins(GamePreferences.getCoins());
                }
                // Covered point cards mean the ad items and both round scores are cleared, the
                // point cards are rebuilt and lastActionTime returns to 0.
                if (game.pointCardCovered) {
                    Playing29Card.adItems.clear();
                    game.userRoundScore     = 0;
                    game.opponentRoundScore = 0;
                    game.setupPointCards();
                    game.lastActionTime = 0;
                }
                game.jackpotAmount = 0;
                long coins = GamePreferences.getCoins();
                // E.g. a baseBet of 500 gives a minimum of 2000: a balance of 1999 leaves the
                // table, while 2000 stays.
                long minimumCoins = Playing29Card.baseBet*4;
                // A balance below four base bets leaves the table; otherwise an ad is shown and
                // play continues through RewardTask.
                if (coins < minimumCoins) {
                    game.leaveTable(minimumCoins);
                } else {
                    // RewardTask kind 0 starts the next round once, when the ad is done.
                    game.isActive = true;
                    GameUtils.getSharedHelper(game, game.getApplicationContext())
                            .showInterstitial(new RewardTask(this, 0));
                }
                break;

            default:

                game.resetRound();

                // Pending callbacks are removed before the references are set to null, so no
                // queued runnable fires after the activity finishes.
                if (Playing29Card.activeDialog != null) {
                    Playing29Card.activeDialog.removeCallbacksAndMessages(null);
                    Playing29Card.activeDialog = null;
                }
                if (game.handler != null) {
                    game.handler.removeCallbacksAndMessages(null);
                    game.handler = null;
                }

                HomeScreen.pendingWinDialog = true;
                GameUtils.tableReady         = false;
                x4_2.p(game.getApplicationContext(), true);
                game.finish();
                break;
        }
    }
}
