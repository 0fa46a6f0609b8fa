/*
 * Routes each incoming message to the logic for one of four game screens, chosen by the kind fixed
 * at construction: 0 for the 29-card table, 1 for the multiplayer room lobby, 2 for the Playing
 * card screen, and any other value for the Ludo board. Each branch casts the held Activity to that
 * screen's class. It then reads and changes the screen's public fields and the static state in
 * GameUtils and GamePreferences, which the screens share. Most turn messages carry a JSON string
 * in msg.obj whose "si" or "SeatIndex" field names the acting seat. Follow-up steps are queued on
 * the screen's Scheduler, with most delays scaled by the speed preference. The lobby branch relays
 * joins, leaves and room settings through ApiClient by numeric event codes, and rebuilds the list
 * of discovered rooms.
 */
package ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.nsd.NsdServiceInfo;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.pellatix.Help29Card;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.dorlario.pellatix.UserProfile;
import com.google.android.gms.internal.ads.x4_2;

import app.ui.DeferredCall;
import app.ui.DispatchRunnable;
import app.ui.PlayerTimerTask;
import app.ui.ServiceJoinClickListener;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.cards.CardView;
import app.cards.PlayerData;
import animation.CoinAnimator;
import scheduling.Scheduler;
import score.RoundScore;
import network.ApiClient;
import model.PlayerInfo;
import seats.SeatEntry;
import discovery.RoomDiscovery;
import popup.ProgressPopup;
import app.ludo.Player;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;
import app.pellatix.ui.CardActionTask;
import app.pellatix.ui.CardPlayTask;
import app.pellatix.ui.ResetTask;
import app.pellatix.ui.RoundCountDownTimer;

/**
 * A Scheduler whose handleMessage picks a branch by kind. The superclass is built with the second
 * Activity, while host is the screen that the messages act on.
 */
public final class GameHolder extends Scheduler {

    /**
     * Branch selector for handleMessage: 0, 1 and 2 pick the first three branches and any other
     * value reaches the Ludo branch. If kind does not match the class of host, the cast fails with
     * a ClassCastException when the first message arrives.
     */
    public final int kind;
    /**
     * Must be a Playing29Card, MultiPlayerActivity, Playing or PlayingLudo, matching kind, because
     * each branch casts it without a check.
     */
    public final Activity host;

    /**
     * activity becomes host, activity2 goes to the Scheduler superclass, and i2 is stored as kind.
     */
    public GameHolder(Activity activity, Activity activity2, int i2) {
        super(activity2);
        this.kind = i2;
        host = activity;
    }

    /**
     * Handles 29-card messages: 19 is a play turn, 20 a bid turn, 38 closes a deal, 37 round
     * end, 24 new round, 26 resume and 13 a coin reward. Any other code is ignored.
     */
    private final void processGameMessage(Message msg) {
        // Becomes true on the user's play turn only when no card in the hand matches the led
        // entry.
        boolean requiresHukam = false;
        Integer zero = 0;
        Playing29Card game = (Playing29Card) host;
        // history, trickPile and skippedSeats alias the screen's own lists and array, so every
        // read sees the table's live state rather than a snapshot.
        ArrayList<String> history = game.selectedSuits;
        ArrayList<?> trickPile = game.trickCards;
        // A true entry at a seat index marks that seat as sitting out, which matters only while
        // anyEliminated is set.
        boolean[] skippedSeats = game.playableFlags;

        int what = msg.what;
        long coins = 0;

        // Play turn. A JSONException while parsing "si" skips the whole branch after its stack
        // trace is printed, so no seat acts.
        if (what == 19) {
            try {
                JSONObject jsonData = new JSONObject(msg.obj.toString());
                JSONObject data = jsonData;
                // The parsed JSON is wrapped in a one-element array so that ResetTask can be
                // handed the same turn data below.
                JSONObject[] arrayObj = new JSONObject[]{data};
                int playerIdx = arrayObj[0].getInt("si");

                // Base bot delay: 160 when the speed is exactly 0.4 and 200 otherwise. It is
                // multiplied by the speed later, so at 0.4 a bot waits 160 × 0.4 = 64 ms, and at
                // 1.0 it waits 200 ms.
                if (GamePreferences.getSpeed() == 0.4f) {
                    game.selectedIndex = 160;
                } else {
                    game.selectedIndex = 200;
                }

                game.gameActive = true;
                // During a single hand, each sitting-out seat has its icon hidden. A turn that
                // lands on that seat is handed on without acting: top passes to left, right passes
                // to top, and left passes to seat 0, each through sendSelectedIndex followed by
                // return.
                if (game.anyEliminated) {
                    if (skippedSeats[Playing29Card.SEAT_TOP]) {
                        game.bottomPlayerIcon.setVisibility(View.GONE);
                        if (playerIdx == Playing29Card.SEAT_TOP) {
                            Playing29Card.sendSelectedIndex(game, Playing29Card.SEAT_LEFT);
                            return;
                        }
                    }

                    if (skippedSeats[Playing29Card.SEAT_RIGHT]) {
                        game.deckIcon.setVisibility(View.GONE);
                        if (playerIdx == Playing29Card.SEAT_RIGHT) {
                            Playing29Card.sendSelectedIndex(game, Playing29Card.SEAT_TOP);
                            return;
                        }
                    }

                    if (skippedSeats[Playing29Card.SEAT_LEFT]) {
                        game.leftPlayerImage.setVisibility(View.GONE);
                        if (playerIdx == Playing29Card.SEAT_LEFT) {
                            Playing29Card.sendSelectedIndex(game, 0);
                            return;
                        }
                    }
                }

                // Reached only when none of the sit-out checks above took the turn.
                game.resetTurn(playerIdx);
                // Hidden on every turn, and shown again below only on the user's turn when the
                // trick pile is not empty.
                game.findViewById(R.id.frmBtnPriviousHistory).setVisibility(View.GONE);
                Playing29Card activeInstance = Playing29Card.activeInstance;

                // Seat 0 is the local user. That hand is the GameUtils.cacheMap entry under the
                // boxed key zero.
                if (playerIdx == 0) {
                    if (GamePreferences.isVibrationEnabled()) {
                        ((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                    }

                    PlayerData player = GameUtils.cacheMap.get(zero);

                    // A non-empty hand enables play. An empty hand means every card is gone, so
                    // code 37 is sent to score the round instead.
                    if (player.cards.size() > 0) {
                        if (trickPile.size() > 0) {
                            if (trickPile.size() > 0) {
                                game.findViewById(R.id.frmBtnPriviousHistory).setVisibility(View.VISIBLE);
                            }
                        }

                        // The trump prompt is considered only when doubleAllowed is false and
                        // history has at least one entry, because history.get(0) is read inside
                        // the loop.
                        if (!game.doubleAllowed && history.size() > 0) {
                            // A hand without any card of the led suit may ask for the trump.
                            for (int idx = 0; idx < GameUtils.cacheMap.get(zero).cards.size(); ++idx) {
                                CardView card = GameUtils.cacheMap.get(zero).cards.get(idx);
                                // Compares the first character of the first history entry with
                                // each card's suit text. The first match ends the loop with
                                // requiresHukam false. Each miss sets it true, so it stays true
                                // only when no card matches.
                                if (card.getSuit().contains(history.get(0).substring(0, 1))) {
                                    requiresHukam = false;
                                    break;
                                }
                                requiresHukam = true;
                            }
                            // The trump dialog is never shown during a single hand.
                            if (requiresHukam && !game.anyEliminated) {
                                Playing29Card.showDeclareTrumpDialog(game);
                            }
                        }

                        // The user's turn passes 1 here; the round-end branch passes 3.
                        game.updatePlayableCards(1);
                        return;

                    } else {
                        PlayerData p2 = GameUtils.cacheMap.get(zero);
                        if (p2.cards.size() == 0) {
                            // Sends round-end code 37 through Playing29Card.activeDialog instead
                            // of scoring the round inline.
                            Message winMsg = new Message();
                            winMsg.what = 37;
                            Playing29Card.activeDialog.sendMessage(winMsg);
                            return;
                        }
                    }

                } else if (playerIdx == Playing29Card.SEAT_RIGHT) {
                    if (game.anyEliminated && skippedSeats[Playing29Card.SEAT_RIGHT]) {
                        Scheduler h = game.handler;
                        int jsonArgs = 0;
                        // When the handler is null, the step is dropped and the turn does not
                        // advance from here.
                        if (h != null) {
                            h.schedule(new ResetTask(this, arrayObj, jsonArgs), 0);
                        }
                    } else {
                        Scheduler h = game.handler;
                        if (h != null) {
                            // The long cast drops any fraction. For example, 200 × 0.75 gives 150
                            // ms, and 160 × 0.4 gives 64 ms.
                            h.schedule(new CardPlayTask(this, 0), (long) (game.selectedIndex * GamePreferences.getSpeed()));
                        }
                    }

                } else if (playerIdx == Playing29Card.SEAT_TOP) {
                    if (game.anyEliminated && skippedSeats[Playing29Card.SEAT_TOP]) {
                        Scheduler h = game.handler;
                        int jsonArgs = 1;
                        if (h != null) {
                            h.schedule(new ResetTask(this, arrayObj, jsonArgs), 0);
                        }
                    } else {
                        Scheduler h = game.handler;
                        if (h != null) {
                            h.schedule(new CardPlayTask(this, 1), (long) (game.selectedIndex * GamePreferences.getSpeed()));
                        }
                    }

                } else if (playerIdx == Playing29Card.SEAT_LEFT) {
                    if (game.anyEliminated && skippedSeats[Playing29Card.SEAT_LEFT]) {
                        Scheduler h = game.handler;
                        int jsonArgs = 2;
                        if (h != null) {
                            h.schedule(new ResetTask(this, arrayObj, jsonArgs), 0);
                        }
                    } else {
                        Scheduler h = game.handler;
                        if (h != null) {
                            h.schedule(new CardPlayTask(this, 2), (long) (game.selectedIndex * GamePreferences.getSpeed()));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == 20) {
            JSONObject jsonObj;
            int details;
            try {
                jsonObj = new JSONObject(msg.obj.toString());
                details = jsonObj.getInt("si");
            } catch (JSONException e) {
                e.printStackTrace();
                // If "si" cannot be read, the bid turn falls back to seat 0, the user.
                details = 0;
            }
            Playing29Card playState = Playing29Card.activeInstance;
            // This caller always passes 0 as the second argument.
            game.playBidTurn(details, 0);

        } else if (msg.what == 38) {
            // The deal is over (a redeal, or the round was scored); 1.2 s later CardPlayTask kind 3
            // starts the redeal or opens the scorecard.
            game.trickEnded = true;
            Scheduler h = game.handler;
            if (h != null) {
                h.schedule(new CardPlayTask(this, 3), 1200);
            }

        } else if (msg.what == 37) {
            // Round end. First hides the trump banner and closes every open dialog and child
            // screen, so the result appears over a bare table.
            if (game.trumpBanner.getVisibility() == View.VISIBLE) {
                game.trumpBanner.setVisibility(View.GONE);
                game.findViewById(R.id.ivBlack).setVisibility(View.GONE);
            }
            // Cleared before scoring, so turn messages that arrive later see the game as inactive.
            game.gameActive = false;

            if (game.exitDialog != null && game.exitDialog.isShowing()) {
                game.exitDialog.dismiss();
            }

            if (game.menuDialog != null && game.menuDialog.isShowing()) {
                game.menuDialog.dismiss();
            }

            if (game.currentDialog != null && game.currentDialog.isShowing()) {
                game.currentDialog.dismiss();
            }

            if (GameUtils.tableSession != null && GameUtils.tableSession.isShowing()) {
                GameUtils.tableSession.dismiss();
            }

            if (game.adsRequest != null && game.adsRequest.isShowing()) {
                game.adsRequest.dismiss();
            }

            if (game.unlockPopup != null && game.unlockPopup.isShowing()) {
                game.unlockPopup.dismiss();
            }

            // SuperMarket, Help29Card and UserProfile are each closed through their static
            // instance field, and skipped when that field is null.
            if (SuperMarket.instance != null) {
                SuperMarket.instance.closeStore();
            }

            if (Help29Card.instance != null) {
                Help29Card.instance.finish();
            }

            if (UserProfile.instance != null) {
                UserProfile.instance.finish();
                // The fade pair is applied right after finish so that the profile screen leaves
                // with this transition.
                UserProfile.instance.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            }

            if (game.findViewById(R.id.frmHistoryMain).getVisibility() == View.VISIBLE) {
                game.findViewById(R.id.frmHistoryMain).setVisibility(View.GONE);
            }

            if (game.findViewById(R.id.frmBidContainerMain).getVisibility() == View.VISIBLE) {
                game.findViewById(R.id.frmBidContainerMain).setVisibility(View.GONE);
            }

            game.findViewById(R.id.ivBlack).setVisibility(View.GONE);
            // Argument 3 marks the round-end state, in contrast to the 1 passed on the user's
            // turn. resetTurn gets -1 as no seat, outside the 0 to 3 range used for turns.
            game.updatePlayableCards(3);
            game.resetTurn(-1);

            // Zeroed before logging, then recomputed below as the number of points this round is
            // worth.
            game.teamRoundScore = 0;
            Log.d("LOG-SW", "GP= " + game.teamRoundScore);
            Log.d("LOG-SW", "IsOpponentCallReDouble== " + game.hasQuadBet);
            Log.d("LOG-SW", "IsUserCallDouble =" + game.hasSingleBet);
            Log.d("LOG-SW", "IsUserCallReDouble=" + game.hasTripleBet);
            Log.d("LOG-SW", "IsOpponentCallDouble=" + game.doubleCalled);

            // Round points: redouble 4, double 2, single hand 3, otherwise 1.
            if (game.hasQuadBet || game.hasTripleBet) {
                game.teamRoundScore = 4 + 0;
            } else if (game.hasSingleBet || game.doubleCalled) {
                game.teamRoundScore = 2 + 0;
            } else if (game.anyEliminated) {
                game.teamRoundScore = 3;
            } else {
                game.teamRoundScore = 1;
            }

            // In a single hand the caller's team (its partner sits out) must take every trick:
            // dealerSeat counts the tricks the left and right seats took, scoreC those of the
            // user's team. When none of the branches match, neither team-won flag is set.
            if (game.anyEliminated) {
                // The user's team played the single hand and lost a trick, so it is penalized.
                if (game.dealerSeat == 1 && game.canPlayAt(0)) {
                    // dealDone marks a round won by the user's team and bidDone one won by the
                    // opponents. The stars and coin payouts below follow these two flags.
                    game.bidDone = true;
                    game.userRoundScore = game.userRoundScore - game.teamRoundScore;
                    game.updatePointCard(0, game.userRoundScore);
                } else if (game.scoreC == 1 && game.canPlayAt(Playing29Card.SEAT_LEFT)) {
                    game.dealDone = true;
                    game.opponentRoundScore = game.opponentRoundScore - game.teamRoundScore;
                    game.updatePointCard(Playing29Card.SEAT_RIGHT, game.opponentRoundScore);
                } else if (game.canPlayAt(0)) {
                    game.dealDone = true;
                    game.userRoundScore = game.userRoundScore + game.teamRoundScore;
                    game.updatePointCard(0, game.userRoundScore);
                } else if (game.canPlayAt(Playing29Card.SEAT_LEFT)) {
                    game.bidDone = true;
                    game.opponentRoundScore = game.opponentRoundScore + game.teamRoundScore;
                    game.updatePointCard(Playing29Card.SEAT_RIGHT, game.opponentRoundScore);
                }
            } else {
                // Normal round. The bidding team is whichever team has a seat whose bid equals
                // currentBid. The user's team must reach currentBid with scoreA, the opponents
                // with opponentTeamPoints. Example: a bid of 18, scoreA 20 and teamRoundScore 1
                // add 1 to userRoundScore, while scoreA 15 subtracts 1. If no seat's bid matches,
                // no score or flag changes.
                if (game.bottomBid == game.currentBid || game.topBid == game.currentBid) {
                    if (game.scoreA >= game.currentBid) {
                        game.dealDone = true;
                        game.userRoundScore = game.userRoundScore + game.teamRoundScore;
                        game.updatePointCard(0, game.userRoundScore);
                    } else {
                        game.bidDone = true;
                        game.userRoundScore = game.userRoundScore - game.teamRoundScore;
                        game.updatePointCard(0, game.userRoundScore);
                    }
                } else if (game.rightBid == game.currentBid || game.leftBid == game.currentBid) {
                    if (game.opponentTeamPoints >= game.currentBid) {
                        game.bidDone = true;
                        game.opponentRoundScore = game.opponentRoundScore + game.teamRoundScore;
                        game.updatePointCard(Playing29Card.SEAT_RIGHT, game.opponentRoundScore);
                    } else {
                        game.dealDone = true;
                        game.opponentRoundScore = game.opponentRoundScore - game.teamRoundScore;
                        game.updatePointCard(Playing29Card.SEAT_RIGHT, game.opponentRoundScore);
                    }
                }
            }

            // Both banners show the running match totals. These persist across rounds until code
            // 24 clears them while pointCardCovered is set.
            TextView tvTopUserPoint = game.findViewById(R.id.tvTopUserPointCard);
            tvTopUserPoint.setText("Your Score : " + game.userRoundScore);

            TextView tvTopOppoPoint = game.findViewById(R.id.tvTopOpponentPointCard);
            tvTopOppoPoint.setText("Oppo. Score : " + game.opponentRoundScore);

            // Stars go to seat 0 and the top seat after a user-team win, and to the right and left
            // seats after an opponent win.
            if (game.dealDone) {
                game.showWinningStar(0);
                game.showWinningStar(Playing29Card.SEAT_TOP);
            } else if (game.bidDone) {
                game.showWinningStar(Playing29Card.SEAT_RIGHT);
                game.showWinningStar(Playing29Card.SEAT_LEFT);
            }

            // Covers an opponent win and also a round where neither flag was set.
            if (!game.dealDone) {
                // When either running total reaches +6 or -6, the pool held in lastActionTime is
                // added to coinAmount. Its label is then passed to animateCounter and the pool set
                // to 0. Example: a total of -6, coinAmount 1000 and lastActionTime 400 give
                // coinAmount 1400.
                if (game.userRoundScore >= 6 || game.userRoundScore <= -6 || game.opponentRoundScore >= 6 || game.opponentRoundScore <= -6) {
                    game.coinAmount = game.coinAmount + game.lastActionTime;
                    TextView jackpot = game.findViewById(R.id.tvJackPotCoinValue);
                    Playing29Card.animateCounter(game.lastActionTime, 0, jackpot);
                    game.lastActionTime = 0;
                }

                game.showCoinChange(Playing29Card.SEAT_LEFT);

                ArrayList<String> achievements = new ArrayList<>();
                // A loss raises the multiplier by 0.1, against 0.2 for a win. When
                // updateMultiplier reports a level up, each Reach Level counter goes up by one,
                // and its achievement name is collected when that call returns true.
                boolean leveledUp = GamePreferences.updateMultiplier(GamePreferences.getMultiplier() + 0.1f);
                if (leveledUp) {
                    if (GamePreferences.reachLevel7(GamePreferences.getLevel7Progress() + 1)) {
                        achievements.add("a-Reach Level 7");
                    }

                    if (GamePreferences.reachLevel25(GamePreferences.getLevel25Progress() + 1)) {
                        achievements.add("a-Reach Level 25");
                    }

                    if (GamePreferences.reachLevel50(GamePreferences.getLevel50Progress() + 1)) {
                        achievements.add("a-Reach Level 50");
                    }
                }

                new com.bumptech.glide.manager.t_2(game, null, achievements, false);

            } else {
                // On a win, half of coinAmount is added to GameUtils.INITIAL_AMOUNT. If a total
                // has reached ±6, the pool is added first. Example: coinAmount 1000 and
                // lastActionTime 400 at a total of 6 give coinAmount 1400, and 700 is added.
                if (game.userRoundScore < 6 && game.userRoundScore > -6 && game.opponentRoundScore < 6 && game.opponentRoundScore > -6) {
                    GameUtils.INITIAL_AMOUNT = GameUtils.INITIAL_AMOUNT + game.coinAmount / 2;
                } else {
                    game.coinAmount = game.coinAmount + game.lastActionTime;
                    GameUtils.INITIAL_AMOUNT = GameUtils.INITIAL_AMOUNT + game.coinAmount / 2;
                    TextView jackpot = game.findViewById(R.id.tvJackPotCoinValue);
                    Playing29Card.animateCounter(game.lastActionTime, 0, jackpot);
                    game.lastActionTime = 0;
                }

                // The user's half of the pot joins the coin balance, using long division: a
                // balance of 5000 with coinAmount 1401 becomes 5700.
                long winAmount = GamePreferences.getCoins() + game.coinAmount / 2;
                GamePreferences.setCoins(winAmount);
                game.showCoinChange(0);

                ArrayList<String> achievements = new ArrayList<>();
                Log.d("LOG_BV", "GamePreferences" + GameUtils.abbreviateAmount(GamePreferences.getCoins()));
                boolean leveledUp = GamePreferences.updateMultiplier(GamePreferences.getMultiplier() + 0.2f);
                if (leveledUp) {
                    if (GamePreferences.reachLevel7(GamePreferences.getLevel7Progress() + 1)) {
                        achievements.add("a-Reach Level 7");
                    }

                    if (GamePreferences.reachLevel25(GamePreferences.getLevel25Progress() + 1)) {
                        achievements.add("a-Reach Level 25");
                    }

                    if (GamePreferences.reachLevel50(GamePreferences.getLevel50Progress() + 1)) {
                        achievements.add("a-Reach Level 50");
                    }
                }

                // The lifetime win count under gw29c always goes up by one. The separate 100-win
                // progress key stops being written once the next value would pass 100.
                ArrayList<String> achieveHant = new ArrayList<>();
                int winsValue = GamePreferences.getWins29Card();
                winsValue = winsValue + 1;
                GamePreferences.editor.putInt("gw29c", winsValue);
                GamePreferences.editor.apply();
                // Progress is read back from its own key rather than from the count just saved, so
                // the two counters can differ.
                winsValue = GamePreferences.prefs.getInt(PrefKeys.CARDS_29_WINS_PROGRESS, 0);
                winsValue = winsValue + 1;

                if (winsValue <= 100) {
                    GamePreferences.editor.putInt(PrefKeys.CARDS_29_WINS_PROGRESS, winsValue);
                    GamePreferences.editor.apply();
                }

                // The 100-wins achievement fires only on exactly the 100th counted win, and only
                // while both flag keys are false. Setting CARDS_29_WINS_LABEL keeps it from firing
                // again.
                boolean unlocked100 = (winsValue == 100 && !GamePreferences.prefs.getBoolean(PrefKeys.CARDS_29_WINS_EXTRA, false)) && !GamePreferences.prefs.getBoolean(PrefKeys.CARDS_29_WINS_LABEL, false);
                if (unlocked100) {
                    GamePreferences.editor.putBoolean(PrefKeys.CARDS_29_WINS_LABEL, true);
                    GamePreferences.editor.apply();
                }

                if (unlocked100) {
                    achieveHant.add("a-29 Cards Master: 100 Wins");
                }

                // The five-win quest moves forward only when isUnlocked reports its key unlocked.
                // The counter is capped at 5, and CARDS_29_5_WINS_SECONDARY_STAT makes the quest
                // fire only once.
                int questWins = GamePreferences.prefs.getInt(PrefKeys.CARDS_29_5_WINS_STREAK, 0) + 1;
                boolean unlockedQuest = false;
                if (GamePreferences.isUnlocked(PrefKeys.CARDS_29_5_WINS_STREAK)) {
                    if (questWins <= 5) {
                        GamePreferences.editor.putInt(PrefKeys.CARDS_29_5_WINS_STREAK, questWins);
                        GamePreferences.editor.apply();
                    }

                    unlockedQuest = (questWins == 5 && !GamePreferences.prefs.getBoolean(PrefKeys.CARDS_29_5_WINS_SECONDARY, false)) && !GamePreferences.prefs.getBoolean(PrefKeys.CARDS_29_5_WINS_SECONDARY_STAT, false);

                    if (unlockedQuest) {
                        GamePreferences.editor.putBoolean(PrefKeys.CARDS_29_5_WINS_SECONDARY_STAT, true);
                        GamePreferences.editor.apply();
                    }
                }

                if (unlockedQuest) {
                    achieveHant.add("q-29 Cards Master: 5 Wins");
                }

                // Quest names are appended after the level achievements, so one call reports them
                // all.
                achievements.addAll(achieveHant);
                new com.bumptech.glide.manager.t_2(game, null, achievements, false);

                // BIGGEST_HAND_WON keeps the largest half-pot ever won. An equal value is not
                // written again.
                long maxScore = GamePreferences.prefs.getLong(PrefKeys.BIGGEST_HAND_WON, 0L);
                long newScore = game.coinAmount / 2;
                if (maxScore < newScore) {
                    GamePreferences.editor.putLong(PrefKeys.BIGGEST_HAND_WON, newScore);
                    GamePreferences.editor.apply();
                }
            }

            // CardActionTask 15 and 19 are both queued 2500 ms out. The handler must be non-null
            // here, because it is used without a check.
            Scheduler scheduleFuture = game.handler;
            CardActionTask task = new CardActionTask(game, 15);
            scheduleFuture.schedule(task, 2500);

            // One RoundScore row is added to Playing29Card.adItems per round, with arrays indexed
            // by seat: 0 for the user, then SEAT_TOP, SEAT_RIGHT and SEAT_LEFT.
            RoundScore roundResult = new RoundScore();
            roundResult.bids = new int[4];
            roundResult.points = new int[4];
            roundResult.coins = new int[4];
            roundResult.userWon = false;

            ArrayList<?> scorePile = Playing29Card.adItems;
            scorePile.size();
            roundResult.userWon = game.dealDone;

            // Each winning seat records half of coinAmount and each losing seat records
            // currentBet, both cut to int. Example: a user win with coinAmount 1400 and currentBet
            // 300 stores 700 at seat 0 and top, and 300 at right and left. With neither flag set,
            // every entry stays 0.
            if (game.dealDone) {
                int jackShare = (int) (game.coinAmount / 2);
                int jackIdx = 0;
                roundResult.coins[jackIdx] = jackShare;
                jackShare = (int) (game.coinAmount / 2);
                roundResult.coins[Playing29Card.SEAT_TOP] = jackShare;
                jackShare = (int) game.currentBet;
                roundResult.coins[Playing29Card.SEAT_RIGHT] = jackShare;
                jackShare = (int) game.currentBet;
                jackIdx = Playing29Card.SEAT_LEFT;
                roundResult.coins[jackIdx] = jackShare;
            } else if (game.bidDone) {
                int jackShare = (int) (game.coinAmount / 2);
                int jackIdx = Playing29Card.SEAT_RIGHT;
                roundResult.coins[jackIdx] = jackShare;
                jackShare = (int) (game.coinAmount / 2);
                roundResult.coins[Playing29Card.SEAT_LEFT] = jackShare;
                jackShare = (int) game.currentBet;
                roundResult.coins[0] = jackShare;
                jackShare = (int) game.currentBet;
                roundResult.coins[Playing29Card.SEAT_TOP] = jackShare;
            }

            // Only the highest bidder's seat records currentBid, and the others record 0. A
            // highestBidSeat outside the four seats leaves every bid at its initial 0.
            if (game.highestBidSeat == 0) {
                roundResult.bids[0] = game.currentBid;
                roundResult.bids[Playing29Card.SEAT_TOP] = 0;
                roundResult.bids[Playing29Card.SEAT_RIGHT] = 0;
                roundResult.bids[Playing29Card.SEAT_LEFT] = 0;
            } else if (game.highestBidSeat == Playing29Card.SEAT_TOP) {
                roundResult.bids[Playing29Card.SEAT_TOP] = game.currentBid;
                roundResult.bids[0] = 0;
                roundResult.bids[Playing29Card.SEAT_RIGHT] = 0;
                roundResult.bids[Playing29Card.SEAT_LEFT] = 0;
            } else if (game.highestBidSeat == Playing29Card.SEAT_LEFT) {
                roundResult.bids[Playing29Card.SEAT_LEFT] = game.currentBid;
                roundResult.bids[Playing29Card.SEAT_TOP] = 0;
                roundResult.bids[Playing29Card.SEAT_RIGHT] = 0;
                roundResult.bids[0] = 0;
            } else if (game.highestBidSeat == Playing29Card.SEAT_RIGHT) {
                roundResult.bids[Playing29Card.SEAT_RIGHT] = game.currentBid;
                roundResult.bids[Playing29Card.SEAT_TOP] = 0;
                roundResult.bids[Playing29Card.SEAT_LEFT] = 0;
                roundResult.bids[0] = 0;
            }

            // The values are ints and are copied one by one, so later changes to seatPoints do not
            // alter the stored row.
            roundResult.points[Playing29Card.SEAT_RIGHT] = game.seatPoints[Playing29Card.SEAT_RIGHT];
            roundResult.points[Playing29Card.SEAT_TOP] = game.seatPoints[Playing29Card.SEAT_TOP];
            roundResult.points[0] = game.seatPoints[0];
            roundResult.points[Playing29Card.SEAT_LEFT] = game.seatPoints[Playing29Card.SEAT_LEFT];

            Playing29Card.adItems.add(roundResult);
            Scheduler hk = game.handler;
            hk.schedule(new CardActionTask(game, 19), 2500);
            return;

        } else if (msg.what == 26) {
            // Calls the screen's onResume as a plain method to refresh the table.
            game.onResume();
            return;

        } else if (msg.what == 24) {
            // New round. When pointCardCovered is set, the round history, both running totals and
            // the pool start over before resetRound. CardPlayTask 4 follows one second later.
            if (game.pointCardCovered) {
                Playing29Card.adItems.clear();
                game.opponentRoundScore = 0;
                game.userRoundScore = 0;
                game.setupPointCards();
                game.lastActionTime = 0;
            }

            game.resetRound();
            Scheduler deckAgent = game.handler;

            if (deckAgent != null) {
                deckAgent.schedule(new CardPlayTask(this, 4), 1000);
            }

        } else if (msg.what == 13) {
            x4_2.f(game).r(x4_2.k);
            JSONObject data = null;

            // A missing or malformed "coins" field leaves coins at 0, and the amount animation
            // still runs with 0.
            try {
                data = new JSONObject(msg.obj.toString());
                coins = data.getLong("coins");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Playing29Card.showAmountAnimation(game, coins, true);
        }
    }

    /**
     * Handles the Playing screen: 19 is a turn, 23 and 24 are two kinds of reset before a deal, 22
     * is exit, 13 a coin reward and 26 a resume. Any other code is ignored.
     */
    private final void processPlayingMessage(Message msg) {
        Integer zero = 0;
        Playing game = (Playing) host;
        // cards and candidates alias the screen's bidHistory and bottomSeatCards. task is its
        // Scheduler, used without a null check throughout this method.
        ArrayList<?> cards = game.bidHistory;
        ArrayList<?> candidates = game.bottomSeatCards;
        Scheduler task = game.handler;

        int what = msg.what;
        if (what == 19) {
            // Before any turn, the touch listener is removed from every card in the user's hand. A
            // failure here is printed and the turn still goes ahead.
            int idx = 0;

            try {
                PlayerData dataA = GameUtils.cacheMap.get(zero);
                for (; idx < dataA.cards.size(); ++idx) {
                    GameUtils.cacheMap.get(zero).cards.get(idx).setOnTouchListener(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stays -1 when "si" cannot be read, and then neither seat branch runs, so the turn is
            // dropped.
            int playerIdx = -1;

            try {
                JSONObject turnData = new JSONObject(msg.obj.toString());
                playerIdx = turnData.getInt("si");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Activity current = GameUtils.activity;

            if (playerIdx == 0) {
                game.showPanelFor(playerIdx);
                PlayerData dataB = GameUtils.cacheMap.get(zero);

                if (dataB.cards.size() > 0) {
                    PlayerData dataC = GameUtils.cacheMap.get(zero);

                    // With more than four cards and auto-throw off, the user plays by hand:
                    // canPlay is set and the play button shown. Otherwise updateHandDisplay(game,
                    // true) takes over. Example: 5 cards with auto-throw off wait for the button,
                    // while 4 cards go straight on.
                    if (dataC.cards.size() > 4 && !GamePreferences.isAutoThrowEnabled()) {
                        Vibrator vib = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
                        if (GamePreferences.isVibrationEnabled()) {
                            vib.vibrate(100);
                        }

                        game.canPlay = true;
                        game.findViewById(R.id.btnPlayPLaying).setVisibility(View.VISIBLE);
                        return;
                    }

                    Playing.updateHandDisplay(game, true);

                } else {
                    // An empty hand on the acting seat calls beginMatch(game, false) instead of
                    // playing a card.
                    Playing.beginMatch(game, false);
                }

            } else if (playerIdx != -1) {
                // Bot seats play on their own. A copy of the hand is ordered, by buildCandidates
                // in mode 3 or by buildSortedCandidates with the group-mode flag otherwise. A
                // DeferredCall then acts on that order after speed × 300 ms, for example 150 ms at
                // speed 0.5.
                game.showPanelFor(playerIdx);
                PlayerData dataD = GameUtils.cacheMap.get(playerIdx);

                if (dataD.cards.size() > 0) {
                    ArrayList<CardView> queue = new ArrayList<>();
                    queue.addAll(GameUtils.cacheMap.get(playerIdx).cards);

                    ArrayList<CardView> ordered = (game.gameMode == 3)
                            ? CardView.buildCandidates(queue, playerIdx)
                            : CardView.buildSortedCandidates(playerIdx, queue, GamePreferences.isGroupMode());

                    float speedFactor = GamePreferences.getSpeed() * 300.0f;
                    DeferredCall deferCall = new DeferredCall(this, playerIdx, ordered, 0);
                    task.schedule(deferCall, (long) speedFactor);
                } else {
                    Playing.beginMatch(game, false);
                }
            }

        } else if (what == 23) {
            // Skipped once the screen is finishing. Clears the hands and the bottom-seat
            // candidates, and in mode 3 also the seat counters, the bid history and the player
            // list.
            if (!game.isFinishing()) {
                Playing.autoWinActive = false;
                PlayerTimerTask winAction = new PlayerTimerTask(game, 16);
                game.runOnUiThread(winAction);
                candidates.clear();
                game.refreshOnUiThread(false);

                if (game.gameMode == 3) {
                    game.highlightTurnSeat(-1);
                    game.rightSeat = 0;
                    game.leadSeat = 0;
                    game.dealerSeat = 0;
                    game.roundScoreEast = 0;
                    Playing.playerList.clear();
                    cards.clear();
                }

                // Each non-null cacheMap entry loses its cards and gets a fresh cardList, and then
                // the user's entry is cleared and reset. The loop covers only keys 0 to size-1.
                if (GameUtils.cacheMap != null) {
                    for (int idx = 0; idx < GameUtils.cacheMap.size(); ++idx) {

                        if (GameUtils.cacheMap.get(idx) != null) {
                            GameUtils.cacheMap.get(idx).cards.clear();
                            GameUtils.cacheMap.get(idx).cardList = new ArrayList<>();

                            GameUtils.cacheMap.get(idx).cards.clear();
                        }
                    }

                    GameUtils.cacheMap.get(zero).selectedCard = null;
                    GameUtils.cacheMap.get(zero).reset();
                }

                // 750 ms scaled by speed, so 375 at speed 0.5; the 24 branch sets it to 0 instead.
                game.animationDuration = (int) (750 * GamePreferences.getSpeed());
                game.findViewById(R.id.btnPlayPLaying).setVisibility(View.GONE);

                long delay1 = (long) (1500 * GamePreferences.getSpeed());
                PlayerTimerTask actionA = new PlayerTimerTask(game, 12);
                task.schedule(actionA, delay1);

                // Task 13 at a fixed 500 ms runs before task 12 whenever 1500 × speed is more than
                // 500, which is any speed above one third.
                PlayerTimerTask actionB = new PlayerTimerTask(game, 13);
                task.schedule(actionB, 500);
                game.onResume();
            }

        } else if (what == 24) {
            if (!game.isFinishing()) {
                // Ads are turned on when they are off, the user is not ad-free and the network is
                // up. They are turned off when they are on and either the network is down or
                // ad-free is set. Each switch refreshes the layout and the ad.
                if (!game.adsEnabled && !GamePreferences.isAdFree()) {
                    boolean ready = GamePreferences.isNetworkAvailable(game);

                    if (ready) {
                        game.adsEnabled = true;
                        game.updateAdLayout();
                        game.refreshAd();
                    }
                } else if (game.adsEnabled && (!GamePreferences.isNetworkAvailable(game) || GamePreferences.isAdFree())) {
                    game.adsEnabled = false;
                    game.updateAdLayout();
                    game.refreshAd();
                }

                game.animationDuration = 0;
                Playing.autoWinActive = false;

                if (GamePreferences.isGroupMode()) {
                    game.groupViews.clear();
                }

                GamePreferences.setHintShown(false);
                game.shuffleOrderList(true);

                Random rng = new Random();
                // Drawn from 1 to 3, so the user's seat 0 is never chosen.
                game.dealerSeat2 = rng.nextInt(3) + 1;

                Activity current = GameUtils.activity;

                // Empties every hand. A bot seat whose coins are below lastActionTime takes a new
                // name, image and avatarIndex from the next shuffled index, and passes (31 to 50)
                // × lastActionTime to updateCoins; for example 40 × 100 = 4000.
                for (int idx = 0; idx < GameUtils.cacheMap.size(); ++idx) {
                    GameUtils.cacheMap.get(idx).cards.clear();

                    if (idx != 0 && GameUtils.cacheMap.get(idx).coin < game.lastActionTime) {
                        int avatarIdx = game.takeShuffledSeatIndex();
                        GameUtils.cacheMap.get(idx).updateCoins((50 - new Random().nextInt(20)) * game.lastActionTime);

                        String[] names = GameUtils.playerNames;
                        GameUtils.cacheMap.get(idx).setName(names[avatarIdx]);

                        GameUtils.cacheMap.get(idx).wins = GameUtils.cardImageIds[avatarIdx];
                        GameUtils.cacheMap.get(idx).avatar.setImageResource(GameUtils.cardImageIds[avatarIdx]);
                        GameUtils.cacheMap.get(idx).avatarIndex = avatarIdx;
                    }

                    // Bot scores are refilled from cardQueue in seat order, and each entry must be
                    // an Integer. fixedDiffSeat always gets 0, and so does every seat reached
                    // after the queue runs empty.
                    if (idx != 0) {
                        if (idx == game.fixedDiffSeat) {
                            GameUtils.cacheMap.get(idx).score = 0;
                        } else {
                            if (game.cardQueue.size() > 0) {
                                GameUtils.cacheMap.get(idx).score = (Integer) game.cardQueue.remove(0);
                            } else {
                                GameUtils.cacheMap.get(idx).score = 0;
                            }
                        }
                    }
                }

                game.findWinner();
                game.highlightTurnSeat(-1);

                game.rightSeat = 0;
                game.leadSeat = 0;
                game.dealerSeat = 0;
                game.roundScoreEast = 0;

                Playing.playerList.clear();
                cards.clear();
                candidates.clear();

                // All four seat point labels start again at 0.
                TextView myScore = game.findViewById(R.id.Point_userBottom);
                myScore.setText("0");
                TextView oppoScore = game.findViewById(R.id.Point_userTop);
                oppoScore.setText("0");
                TextView leftScore = game.findViewById(R.id.Point_userLeft);
                leftScore.setText("0");
                TextView rightScore = game.findViewById(R.id.Point_userRight);
                rightScore.setText("0");

                game.findViewById(R.id.btnPlayPLaying).setVisibility(View.GONE);

                // PlayerTimerTask 11 runs after 1500 × speed ms, for example 1500 ms at speed 1.0.
                long chauka = (long) (1500 * GamePreferences.getSpeed());
                PlayerTimerTask chaukaTask = new PlayerTimerTask(game, 11);
                task.schedule(chaukaTask, chauka);
                game.onResume();
            }

        } else if (what == 22) {
            // The home-screen flag is set before exitGame so that it is already in place when the
            // screen leaves.
            HomeScreen.pendingWinDialog = true;
            Playing current = Playing.instance;
            game.exitGame();

        } else if (what == 13) {
            x4_2.f(game).r(x4_2.k);
            long bonus = 0;

            // A parse failure leaves bonus at 0, and the popup is still shown.
            try {
                JSONObject rewardJson = new JSONObject(msg.obj.toString());
                bonus = rewardJson.getLong("coins");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Playing.showAmountPopup(game, bonus, true);

        } else if (what == 26) {
            game.onResume();
        }
    }

    /**
     * Picks the screen branch by kind. Only the lobby branch also passes the message to the
     * superclass first.
     */
    @Override
    public final void handleMessage(Message msg) {
        int state = this.kind;
        Activity app = this.host;
        switch (state) {
            case 0: {
                processGameMessage(msg);
                return;
            }
            case 1: {
                MultiPlayerActivity multiActivity = (MultiPlayerActivity) app;
                // The superclass sees each lobby message before the codes below are handled.
                super.handleMessage(msg);

                Activity activityCtx = multiActivity;

                // Code 101 carries a JSON event: ENAME picks the action and EDATA holds its
                // payload.
                if (msg.what == 101) {
                    JSONObject jsonObj = null;

                    try {
                        jsonObj = new JSONObject((String) msg.obj);
                        int msgCode = jsonObj.getInt("ENAME");

                        // Join (201). The player is added only when no listed PlayerInfo has the
                        // same UUID. The roster and room settings are sent again either way, so a
                        // repeated join only refreshes the other players.
                        if (msgCode == 201) {
                            String playerName = jsonObj.getString("UNAME");
                            long newCoins = jsonObj.getLong("UCOIN");
                            String avatarUrl = jsonObj.getString("UIMG");
                            int playerId = jsonObj.getInt("UUID");

                            boolean alreadyJoined = false;
                            for (int idx = 0; idx < MultiPlayerActivity.players.size(); ++idx) {
                                PlayerInfo info = MultiPlayerActivity.players.get(idx);
                                if (info.id == playerId) {
                                    alreadyJoined = true;
                                    break;
                                }
                            }

                            if (!alreadyJoined) {
                                PlayerInfo newPlayer = new PlayerInfo(newCoins, avatarUrl, playerName, playerId, false);
                                MultiPlayerActivity.players.add(newPlayer);

                                String popupMsg = playerName + " joined the room";
                                GameUtils.showPopup(activityCtx, popupMsg);
                            }

                            ProgressPopup progress = multiActivity.progressPopup;
                            if (progress != null) {
                                long duration = 1000;
                                progress.showFor(duration);
                            }

                            multiActivity.stopCountdown();
                            multiActivity.updatePlayerViews();

                            // In grouping mode, seats are renumbered from 1 to n in list order
                            // after each join.
                            if (MultiPlayerActivity.isGrouping) {
                                for (int k = 0; k < ((ArrayList) MultiPlayerActivity.gameSession.seats).size(); k++) {
                                    SeatEntry seat = (SeatEntry) ((ArrayList) MultiPlayerActivity.gameSession.seats).get(k);
                                    seat.seatNumber = k + 1;
                                }
                            }

                            ApiClient apiClient = ApiClient.getInstance();
                            // Event 203 sends the full roster. Event 206 follows with the room
                            // config: RID, BVE bet, IGP flag, GTP type and TPS, which is
                            // targetPoint for GAME_TYPE_1 and targetRound for any other type.
                            apiClient.send(203, MultiPlayerActivity.playersToJson());

                            JSONObject config = new JSONObject();

                            try {
                                // When no room name is stored, the key's own text is used as the
                                // default.
                                String roomId = GamePreferences.prefs.getString(PrefKeys.roomName, PrefKeys.roomName);
                                config.put("RID", roomId);
                                config.put("BVE", GameUtils.DEFAULT_BET);
                                config.put("IGP", GameUtils.isTestMode);
                                config.put("GTP", GameUtils.gameType);

                                int extra;
                                if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
                                    extra = GameUtils.targetPoint;
                                } else {
                                    extra = GameUtils.targetRound;
                                }
                                config.put("TPS", extra);

                                apiClient = ApiClient.getInstance();
                                apiClient.send(206, config);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (msgCode == 202) {
                            try {
                                // Leave (202). EDATA is a list index, not a UUID, and goes to
                                // remove(int). A bad index is printed and ignored.
                                int left = jsonObj.getInt("EDATA");
                                MultiPlayerActivity.players.remove(left);

                                multiActivity.stopCountdown();
                                multiActivity.updatePlayerViews();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (msgCode == 204) {
                            // Turn signal (204). EDATA is an object with its own boolean EDATA.
                            // True starts the round countdown. False stops it, and in grouping
                            // mode the payload is forwarded through broadcastExcept using USEAT
                            // when that field is present.
                            JSONObject data = jsonObj.getJSONObject("EDATA");
                            Object turnStatus = data.getBoolean("EDATA");
                            boolean isPlayerTurn = ((Boolean) turnStatus).booleanValue();

                            if (isPlayerTurn) {
                                MultiPlayerActivity current = MultiPlayerActivity.instance;
                                RoundCountDownTimer flashTask = new RoundCountDownTimer(multiActivity);
                                multiActivity.countDownTimer = flashTask.start();

                            } else {
                                MultiPlayerActivity current = MultiPlayerActivity.instance;
                                multiActivity.stopCountdown();

                                if (MultiPlayerActivity.isGrouping) {
                                    if (!data.isNull("USEAT")) {
                                        int keyBody = data.getInt("USEAT");
                                        ApiClient apiClient = ApiClient.getInstance();
                                        apiClient.broadcastExcept(204, keyBody, data);
                                    }
                                }
                            }

                        } else if (msgCode == 205) {
                            JSONObject dataPtr = jsonObj.getJSONObject("EDATA");
                            MultiPlayerActivity.resetRoomState(multiActivity, dataPtr);

                        } else if (msgCode == 206) {
                            // Config (206). Applies the host's room settings, the same fields sent
                            // after a join. Then DispatchRunnable 2 runs on the UI thread and the
                            // progress popup is hidden.
                            JSONObject gameData = jsonObj.getJSONObject("EDATA");
                            multiActivity.statusText = gameData.getString("RID");
                            GameUtils.DEFAULT_BET = gameData.getLong("BVE");
                            GameUtils.gameType = gameData.getInt("GTP");
                            GameUtils.isTestMode = gameData.getBoolean("IGP");

                            if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
                                GameUtils.targetPoint = gameData.getInt("TPS");
                            } else {
                                GameUtils.targetRound = gameData.getInt("TPS");
                            }

                            DispatchRunnable task5 = new DispatchRunnable(multiActivity, 2);
                            multiActivity.runOnUiThread(task5);

                            ProgressPopup progress = multiActivity.progressPopup;
                            if (progress != null) {
                                progress.hide();
                            }

                        } else if (msgCode == 203) {
                            // Roster (203). Replaces the player list and sets selectedBet to the
                            // index whose id equals GameUtils.userId. The loop does not stop
                            // early, so the last match wins if ids repeat.
                            MultiPlayerActivity.loadPlayers(jsonObj.getJSONArray("EDATA"));

                            int newLen = MultiPlayerActivity.players.size();

                            for (int idx = 0; idx < newLen; idx++) {
                                PlayerInfo checked = MultiPlayerActivity.players.get(idx);
                                if (checked.id == GameUtils.userId) {
                                    MultiPlayerActivity.selectedBet = idx;
                                }
                            }

                            multiActivity.stopCountdown();
                            multiActivity.updatePlayerViews();

                            ProgressPopup progress = multiActivity.progressPopup;
                            if (progress != null) {
                                progress.hide();
                            }

                        } else if (msgCode == 310) {
                            // Event 310 reloads the roster without refreshing any views.
                            MultiPlayerActivity.loadPlayers(jsonObj.getJSONArray("EDATA"));

                        } else {
                            // Event 104: in grouping mode the EDATA value is forwarded through
                            // broadcastExcept, and the screen closes in every mode.
                            if (msgCode == 104) {
                                if (MultiPlayerActivity.isGrouping) {
                                    int selectedBet = jsonObj.getInt("EDATA");
                                    ApiClient apiClient = ApiClient.getInstance();
                                    Integer strParam = selectedBet;
                                    apiClient.broadcastExcept(104, selectedBet, strParam);
                                }
                                multiActivity.closeActivity();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (msg.what == 103) {
                    // Code 103 rebuilds the room list from RoomDiscovery.services. With no
                    // services, the list is emptied and the no-room label is shown.
                    ArrayList<NsdServiceInfo> serviceList = RoomDiscovery.services;
                    Object istrue = serviceList.size();

                    if (((Number) istrue).intValue() == 0) {
                        int resContainerId = R.id.ll_SelectRoom_List;

                        LinearLayout roomContainer = multiActivity.findViewById(resContainerId);
                        roomContainer.removeAllViews();

                        resContainerId = R.id.tv_no_room;
                        View roomMsg = multiActivity.findViewById(resContainerId);
                        roomMsg.setVisibility(View.VISIBLE);
                    } else {
                        int containerId = R.id.ll_SelectRoom_List;
                        LinearLayout roomContainer = multiActivity.findViewById(containerId);
                        roomContainer.removeAllViews();

                        LayoutInflater inflater = LayoutInflater.from(multiActivity);

                        if (serviceList.size() == 0) {
                            int labelId = R.id.tv_no_room;
                            View label = multiActivity.findViewById(labelId);
                            label.setVisibility(View.VISIBLE);
                        } else {
                            int labelId = R.id.tv_no_room;
                            View label = multiActivity.findViewById(labelId);
                            label.setVisibility(View.GONE);
                        }

                        for (int idx = 0; idx < serviceList.size(); idx++) {
                            Object currentObj = serviceList.get(idx);
                            NsdServiceInfo currentService = (NsdServiceInfo) currentObj;

                            // Each service name is split on "/" and needs at least six fields: [1]
                            // room id, [2] bet, [3] grouping, [4] score type and [5] target.
                            // Shorter names, or a bet or type that is not a number, are skipped
                            // without adding a row.
                            String fullName = currentService.getServiceName();
                            String[] split = fullName.split("/");
                            if (split.length < 6) {
                                continue;
                            }

                            long betValue;
                            int scoreType;
                            try {
                                betValue = Long.parseLong(split[2]);
                                scoreType = Integer.parseInt(split[4]);
                            } catch (NumberFormatException e) {
                                continue;
                            }

                            int layoutId = R.layout.item_selectroom;
                            ViewGroup nullGroup = null;
                            boolean attach = false;

                            // Inflated without a parent, so the row joins the list only through
                            // addView at the end of the loop.
                            FrameLayout itemView = (FrameLayout) inflater.inflate(layoutId, nullGroup, attach);

                            View elem = itemView;
                            int[] viewIds = new int[]{
                                    R.id.RoomID_SR,
                                    R.id.BetValue_SR,
                                    R.id.Grouping_SR,
                                    R.id.Points_SR,
                                    R.id.tv_RoomID_SR,
                                    R.id.tv_BetValue_SR,
                                    R.id.tv_Grouping_SR,
                                    R.id.tv_Points_SR
                            };

                            // All eight labels get bold text whose size comes from 16 through
                            // scaleToDesign404.
                            for (int subIdx = 0; subIdx < viewIds.length; subIdx++) {
                                int vid = viewIds[subIdx];
                                TextView tv = elem.findViewById(vid);
                                float textSize = 16.0f;
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MultiPlayerActivity.scaleToDesign404((int) textSize));
                                Typeface font = GamePreferences.boldTypeface;
                                tv.setTypeface(font);
                            }

                            int cardRoomId = R.id.tv_RoomID_SR;
                            TextView roomField = elem.findViewById(cardRoomId);
                            roomField.setText(String.valueOf(split[1]));

                            int cardBetId = R.id.tv_BetValue_SR;
                            TextView betField = elem.findViewById(cardBetId);
                            betField.setText(GameUtils.abbreviateAmount(betValue));

                            int cardGroupId = R.id.tv_Grouping_SR;
                            TextView groupField = elem.findViewById(cardGroupId);
                            groupField.setText(String.valueOf(split[3]));

                            // Score type GAME_TYPE_1 shows POINTS; any other value shows ROUNDS.
                            boolean win = (scoreType == GameUtils.GAME_TYPE_1);
                            if (win) {
                                int scoreTypeId = R.id.Points_SR;
                                TextView scoreTypeField = elem.findViewById(scoreTypeId);
                                scoreTypeField.setText("POINTS");
                            } else {
                                int scoreTypeId = R.id.Points_SR;
                                TextView scoreTypeField = elem.findViewById(scoreTypeId);
                                scoreTypeField.setText("ROUNDS");
                            }

                            int pointsSrId = R.id.tv_Points_SR;
                            TextView pointsField = elem.findViewById(pointsSrId);
                            pointsField.setText(String.valueOf(split[5]));

                            int cardFrameId = R.id.frm_main;
                            View cardFrame = elem.findViewById(cardFrameId);
                            ViewGroup.LayoutParams layoutParams = cardFrame.getLayoutParams();
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;

                            // The row size comes from 565 × 91 design units: width through
                            // scaleToDesign719 and height through scaleToDesign404.
                            int widthConst = 565;
                            int heightConst = 91;

                            frameParams.width = MultiPlayerActivity.scaleToDesign719(widthConst);
                            frameParams.height = MultiPlayerActivity.scaleToDesign404(heightConst);

                            float margin = 5.0f;
                            int m = MultiPlayerActivity.scaleToDesign719((int) margin);
                            frameParams.setMargins(m, m, m, m);

                            float iconMargin = 5.0f;
                            int cm = MultiPlayerActivity.scaleToDesign404((int) iconMargin);

                            int iconId = R.id.iv_icon_SR;
                            View iconView = elem.findViewById(iconId);
                            ViewGroup.LayoutParams iconLayout = iconView.getLayoutParams();
                            LinearLayout.LayoutParams iconWrap = (LinearLayout.LayoutParams) iconLayout;

                            float iconSize = 16.0f;
                            int isz = MultiPlayerActivity.scaleToDesign404((int) iconSize);
                            iconWrap.width = isz;
                            iconWrap.height = isz;

                            iconWrap.setMargins(cm, cm, cm, cm);

                            int joinId = R.id.btn_joinRoom;
                            View joinRoot = elem.findViewById(joinId);
                            ViewGroup.LayoutParams joinLayout = joinRoot.getLayoutParams();
                            LinearLayout.LayoutParams joinWrap = (LinearLayout.LayoutParams) joinLayout;

                            // The join button keeps a 132:55 ratio. Its height is 55 scaled and
                            // its width is height × 132 / 55, so a height of 110 gives a width of
                            // 264.
                            float joinCm = 55.0f;
                            int join = MultiPlayerActivity.scaleToDesign404((int) joinCm);
                            joinWrap.height = join;
                            joinWrap.width = join * 132 / 55;

                            Button joinButton = (Button) joinRoot;
                            float joinFont = 16.0f;
                            joinButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MultiPlayerActivity.scaleToDesign404((int) joinFont));

                            joinButton.setTypeface(GamePreferences.boldTypeface);
                            int joinButtonId = R.id.btn_joinRoom;
                            View joinBtnView = elem.findViewById(joinButtonId);

                            // The listener gets the service list, this row's index and the split
                            // name, so a click refers to this row's service.
                            ServiceJoinClickListener joinListener = new ServiceJoinClickListener(multiActivity, serviceList, idx, split);
                            joinBtnView.setOnClickListener(joinListener);

                            roomContainer.addView(elem);
                        }
                    }

                } else if (msg.what == 102) {
                    // Disconnect check (102). The first seat whose connected flag is false is
                    // handled: players[s + 1] belongs to seats[s], and that player is announced
                    // and removed. The seat is released and dropped, any open multiplayer game is
                    // finished, and 202 with s + 1 informs the others. Only one seat is handled
                    // per message.
                    try {
                        int s = 0;
                        for (; s < ((ArrayList) MultiPlayerActivity.gameSession.seats).size(); s++) {
                            SeatEntry opponent = (SeatEntry) ((ArrayList) MultiPlayerActivity.gameSession.seats).get(s);

                            boolean stillConnected = opponent.connected;
                            if (!stillConnected) {
                                int playerReadySize = MultiPlayerActivity.players.size();
                                if (playerReadySize > s) {
                                    String leaver = MultiPlayerActivity.players.get(s + 1).name;
                                    String knockMsg = leaver + " left the room";
                                    GameUtils.showPopup(activityCtx, knockMsg);

                                    Activity currentGame = Playing_MultiPlayer.instance;
                                    if (currentGame != null) {
                                        currentGame.finish();
                                    }

                                    MultiPlayerActivity.players.remove(s + 1);
                                    ArrayList entries = (ArrayList) MultiPlayerActivity.gameSession.seats;
                                    ((SeatEntry) entries.get(s)).release();
                                    entries.remove(s);

                                    multiActivity.stopCountdown();
                                    multiActivity.updatePlayerViews();

                                    ApiClient apiCall = ApiClient.getInstance();
                                    Integer delta = s + 1;
                                    apiCall.send(202, delta);
                                    return;
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (msg.what == 104) {
                    // Code 104: msg.obj must be a Boolean. True shows the server-left popup, and
                    // in either case the screen closes.
                    boolean isException = (Boolean) msg.obj;

                    if (isException) {
                        GameUtils.showPopup(activityCtx, "server left the game");
                    }
                    MultiPlayerActivity current = MultiPlayerActivity.instance;
                    multiActivity.closeActivity();
                    return;
                }
                return;
            }


            case 2:
                processPlayingMessage(msg);
                return;

            default: {
                // Ludo branch. Only code 1102, a turn change, is handled, and every other code is
                // ignored.
                PlayingLudo ludo = (PlayingLudo) app;
                int what = msg.what;

                if (what == 1102) {
                    try {
                        JSONObject jsonData = new JSONObject(msg.obj.toString());
                        int seat = jsonData.getInt("SeatIndex");
                        boolean turn = jsonData.getBoolean("SelfTurn");

                        // When SelfTurn is false, all turn views are reset, and then the seat's
                        // turn animation and glow are shown on its panel.
                        if (!turn) {
                            PlayingLudo.resetTurnViews();
                            Player p = PlayingLudo.seats.get(seat);
                            Player.SeatViews coinAnim = p.panel;
                            if (coinAnim != null) {
                                LottieAnimationView lottie = (LottieAnimationView) coinAnim.lottieView;
                                lottie.setVisibility(View.VISIBLE);
                                lottie.setAnimation("lottie/turn_anim/turn_anim.json");
                                // In Lottie, -1 repeats forever and mode 1 restarts the animation
                                // from its start on each loop.
                                lottie.setRepeatCount(-1);

                                lottie.setRepeatMode(1);
                                lottie.playAnimation();

                                ImageView glow = (ImageView) coinAnim.glowView;
                                glow.setVisibility(View.VISIBLE);

                                AnimatorSet glowAnim = (AnimatorSet) coinAnim.turnAnimator;
                                if (glowAnim != null) {
                                    glowAnim.start();
                                }
                            }
                        }

                        PlayingLudo current = PlayingLudo.instance;
                        // Seat 0 also shows its deal coin and starts the deal animator when the
                        // panel has them.
                        if (seat == 0) {
                            Player p = PlayingLudo.seats.get(seat);
                            Player.SeatViews coinAnim = p.panel;

                            if (coinAnim != null) {
                                ImageView coinGlow = (ImageView) coinAnim.dealCoin;
                                if (coinGlow != null) {
                                    coinGlow.setVisibility(View.VISIBLE);
                                    AnimatorSet dealAnim = (AnimatorSet) coinAnim.dealAnimator;
                                    if (dealAnim != null) {
                                        dealAnim.start();
                                    }
                                }
                            }
                        }

                        Player pTurn = PlayingLudo.seats.get(seat);
                        pTurn.turn = turn;

                        boolean isTurn = turn;
                        // The seat's turn flag is stored first, so updateSeatImage and later steps
                        // see the new value.
                        PlayingLudo.updateSeatImage(ludo, isTurn, seat);

                        // The user's seat vibrates when allowed, enables rolling and its panel,
                        // and starts a fresh stackedPieces list. Bot seats instead get a follow-up
                        // queued on PlayingLudo.uiHandler after 300 ms, and only when that handler
                        // is non-null.
                        if (seat == 0) {
                            Vibrator vibrator = (Vibrator) ludo.getSystemService(Context.VIBRATOR_SERVICE);
                            if (GamePreferences.isVibrationEnabled()) {
                                vibrator.vibrate(100L);
                            }
                            ludo.canRoll = true;

                            Player pSelf = PlayingLudo.seats.get(seat);
                            FrameLayout panel = (FrameLayout) pSelf.panel.view;
                            panel.setEnabled(true);

                            Player pMove = PlayingLudo.seats.get(seat);
                            pMove.stackedPieces = new ArrayList<>();
                        } else {
                            Scheduler sch = PlayingLudo.uiHandler;

                            if (sch != null) {
                                androidx.emoji2.text.i_2 idxTask = new androidx.emoji2.text.i_2(seat, 16, this);
                                long delay = 300;
                                sch.schedule(idxTask, delay);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
