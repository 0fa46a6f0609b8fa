/*
 * Runs one step of a four-seat multiplayer card round on a Playing_MultiPlayer activity, picked by
 * the mode given at construction. Steps read and write the activity's fields (dealerSeat,
 * turnIndex, card sizes, per-seat counts) and the static GameUtils.cacheMap, whose entry 0 holds
 * the local player's hand and coins. Seats are numbered 0 bottom (local), PHASE_1 left, PHASE_2
 * top and PHASE_3 right. Several steps inform other players through ApiClient.send with codes 301
 * and 305, or through a message to the static gameHandler. Some steps chain further work by
 * scheduling tasks, including mode 6 of this class, on game.handler.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.cards.CardView;
import app.cards.PlayerData;
import app.achievement.TitledList;
import app.achievement.GameUtils;
import app.achievement.GameState;
import network.ApiClient;
import scaling.ScaleUtil;
import scheduling.Scheduler;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

public final class MultiPlayerRoundTask implements Runnable {
    /**
     * Selects the step that run() takes; values outside 0 to 10 run the default step, which lays
     * out cards and the dealer icon and syncs coins.
     */
    public final int mode;
    public final Playing_MultiPlayer game;

    public MultiPlayerRoundTask(Playing_MultiPlayer game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Playing_MultiPlayer game = this.game;
        switch (mode) {
            // Reports the current turn seat to the game's handler as message 19 carrying "si":
            // turnIndex; nothing is sent when no handler is registered.
            case 0: {
                JSONObject obj = new JSONObject();
                try {

                    obj.put("si", game.turnIndex);
                    Message msg = new Message();
                    msg.obj = obj;
                    msg.what = 19;
                    Handler gameHandler = Playing_MultiPlayer.gameHandler;
                    if (gameHandler != null)
                        gameHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                // A dealer seat outside 0 to 3, e.g. -1 or 4, becomes 0 before dealing, so
                // dealCardToSeat always receives one of the four seats.
                if (game.dealerSeat < 0 || game.dealerSeat >= 4) {
                    game.dealerSeat = 0;
                }

                Playing_MultiPlayer.dealCardToSeat(game, game.dealerSeat);
                break;
            }
            case 2: {
                // Starts the arrange phase: clears the active seat and the dealt flag, and shows
                // and enables the ready button.
                game.activeSeat = 0;
                game.cardsDealt2 = false;
                game.findViewById(R.id.btnReady).setVisibility(View.VISIBLE);
                game.findViewById(R.id.btnReady).setEnabled(true);

                // Group mode shows group sorting and chat grouping in place of the auto and plain
                // sort buttons; otherwise both sort buttons are made visible, and only those not
                // already shown are touched.
                if (GamePreferences.isGroupMode()) {
                    game.findViewById(R.id.btn_g_sort).setVisibility(View.VISIBLE);
                    game.findViewById(R.id.btn_chat_grouping).setVisibility(View.VISIBLE);
                    game.findViewById(R.id.btnautoSort).setVisibility(View.GONE);
                    game.findViewById(R.id.btnSort).setVisibility(View.GONE);
                } else {
                    if (game.findViewById(R.id.btnautoSort).getVisibility() != View.VISIBLE) {
                        game.findViewById(R.id.btnautoSort).setVisibility(View.VISIBLE);
                    }
                    if (game.findViewById(R.id.btnSort).getVisibility() != View.VISIBLE) {
                        game.findViewById(R.id.btnSort).setVisibility(View.VISIBLE);
                    }
                }
                game.isAnimating2 = true;


                // The local hand is shuffled in place before display, so on-screen order is
                // random. Each card is then shown, redrawn and given the activity's shared card
                // touch listener.
                Collections.shuffle(((PlayerData) GameUtils.cacheMap.get(0)).cards);

                for (int i = 0; i < ((PlayerData) GameUtils.cacheMap.get(0)).cards.size(); i++) {
                    ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i)).setVisibility(View.VISIBLE);
                    ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i)).updateImage();
                    ((CardView) ((PlayerData) GameUtils.cacheMap.get(0)).cards.get(i)).setOnTouchListener(game.cardTouchListener);
                }
                game.animateDealtCards(300);
                // In group mode the hand is split into groups by mode 6, scheduled 320 ms later,
                // just after the 300 passed to animateDealtCards; an empty hand skips this.
                if (GamePreferences.isGroupMode() && ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0) {
                    Scheduler handler = game.handler;
                    if (handler != null) {
                        handler.schedule(new MultiPlayerRoundTask(game, 6), 320);
                    }
                }
                game.showCountdown(1, 120L, "REARRANGE CARD IN");
                // While grouping, each active seat gets a PlayerActionTask after (20 -
                // nextInt(15)) seconds. nextInt(15) returns 0 to 14, so delays fall between 6 and
                // 20 s; e.g. a draw of 4 gives 16000 ms. Seat 0 is included when its entry is
                // active.
                if (game.handler != null && MultiPlayerActivity.isGrouping) {
                    for (int i = 0; i < GameUtils.cacheMap.size(); i++) {
                        if (((PlayerData) GameUtils.cacheMap.get(i)).isActive) {
                            Scheduler handler = game.handler;
                            if (handler != null) {
                                handler.schedule(new PlayerActionTask(game, i, 0), (20 - new Random().nextInt(15)) * 1000);
                            }
                        }
                    }
                }

                break;
            }
            case 3: {
                ((ImageView) game.findViewById(R.id.iv_magicBox)).setImageResource(R.drawable.mc_iv_icn_ad);
                // Switches the chest panel to its ad state: ad icon, timer and collect-now label
                // shown, the plain collect label hidden, and the coin text taken from
                // HomeScreen.coinValues at firstSeat.
                game.findViewById(R.id.tvChestTime).setVisibility(View.VISIBLE);
                game.findViewById(R.id.tv_CollectNow).setVisibility(View.VISIBLE);
                game.findViewById(R.id.mc_tv_Collect).setVisibility(View.GONE);
                ((TextView) game.findViewById(R.id.tv_mc_coin_value)).setText(GameUtils.formatAmount(HomeScreen.coinValues[game.firstSeat], true));


                break;
            }
            case 4: {

                // cardScale2 is computed only while it is infinite or NaN, so a valid value from
                // an earlier run is kept as is.
                if (Float.isInfinite(game.cardScale2) || Float.isNaN(game.cardScale2)) {
                    // cardScale is rebuilt when it is infinite, NaN or zero; the base sizes are
                    // derived first only if cardHeight or cardIndex is still zero.
                    if (Float.isInfinite(game.cardScale) || Float.isNaN(game.cardScale) || (game.cardScale == 0)) {

                        if (game.cardHeight == 0 || game.cardIndex == 0) {
                            double height = game.cardHeight = game.scaledSize(game.baseCardWidth);
                            double baseWidth = game.baseCardWidth;
                            // Multiplying and dividing by baseWidth leaves cardScaleBase times
                            // height when baseWidth is non-zero; cardOffsetY below follows the
                            // same pattern with baseCardSize and cardIndex.
                            game.cardWidth = (int) (game.cardScaleBase * baseWidth * height / baseWidth);
                            double index = game.cardIndex = game.scaledSize(game.baseCardSize);
                            double baseSize = game.baseCardSize;
                            game.cardOffsetY = (int) (game.cardScaleBase * baseSize * index / baseSize);
                        }
                        // This is the ratio of the two scaled sizes, reduced by 10%; the cast
                        // makes it a float division. E.g. cardHeight 180 and cardIndex 120 give
                        // 1.5 × 0.9 = 1.35.
                        game.cardScale = ((float) game.cardHeight / game.cardIndex) * 0.9f;
                    }
                    // cardScale2 is the inverse of cardScale times 1.35 in group mode, or times
                    // 1.5 otherwise; with cardScale 1.35 that gives 1.0 or about 1.11.
                    if (GamePreferences.isGroupMode()) {
                        game.cardScale2 = ((1 / game.cardScale) * (1.35f));
                    } else {
                        game.cardScale2 = ((1 / game.cardScale) * (1.5f));
                    }

                    // A zero cardScale makes 1 / cardScale infinite; that result and NaN both fall
                    // back to 1.01.
                    if (Float.isInfinite(game.cardScale2) || Float.isNaN(game.cardScale2)) {
                        game.cardScale2 = 1.01f;
                    }
                }
                break;
            }
            case 5: {
                // Runs only while grouping. It picks a random dealer from 0 to 3 and gives the
                // turn to the seat before it, wrapping 0 to 3; dealer 2 gives turn 1 and dealer 0
                // gives turn 3.
                if (MultiPlayerActivity.isGrouping) {
                    try {
                        game.dealerSeat = new Random().nextInt(4);
                        game.turnIndex = game.dealerSeat == 0 ? 3 : game.dealerSeat - 1;

                        JSONObject data = new JSONObject();

                        // Broadcasts dealer (GDI), turn (TIND) and IBC true as message 301; mode 8
                        // sends the same message with IBC false when it moves the dealer.
                        data.put("GDI", game.dealerSeat);
                        data.put("TIND", game.turnIndex);
                        data.put("IBC", true);

                        ApiClient.getInstance().getClass();
                        ApiClient.send(301, data);

                        // DispatchRunnable 23 runs one second later; a JSONException in the puts
                        // skips both the send and this schedule.
                        Scheduler handler = game.handler;
                        if (handler != null) {
                            handler.schedule(new DispatchRunnable(this, 23), 1000L);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case 6: {
                // Rebuilds the group layout from scratch: the old group list and its views are
                // removed before new groups are added.
                game.cardList.clear();
                ((FrameLayout) game.findViewById(R.id.frm_GroupLayout)).removeAllViews();
                // The hand splits into three-card groups plus one final four-card group. E.g. 13
                // cards give (13 - 4) / 3 = 3, so the loop adds groups 0 to 3: three groups of
                // three cards and one of four.
                int noOfMeldsSet = (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() - 4) / 3;
                // This is the width of one scaled card less a small scaled margin, added to each
                // group's right edge so the group spans its last card.
                float xPosForEndGroup = (game.cardWidth * game.cardScale) - ScaleUtil.scaleSize(2, 719);

                // Holds the card x positions for the current hand size; the final group reads the
                // last four entries, so the array needs at least four.
                float[] gapArray = game.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());

                for (int g = 0; g <= noOfMeldsSet; g++) {
                    // The final group spans the last four positions. Every earlier group uses
                    // positions 0 to 2, so all three-card groups get the same width.
                    if (g == noOfMeldsSet)
                        game.addCardGroup(gapArray[gapArray.length - 4], gapArray[gapArray.length - 1] + xPosForEndGroup, g);
                    else
                        game.addCardGroup(gapArray[0], gapArray[2] + xPosForEndGroup, g);
                }
                game.animateDealCards(0, false);
                game.arrangeGroups();
                break;
            }
            case 7: {

                int myPoints = 0, leftPoints = 0,
                        topPoints = 0, rightPoints = 0;
                // Sums each seat's total over every entry in pendingItems, using the value roll.b
                // returns for that seat's index.
                for (int i = 0; i < Playing_MultiPlayer.pendingItems.size(); i++) {

                    myPoints = myPoints + ((GameState) Playing_MultiPlayer.pendingItems.get(i)).roll.b(0);
                    rightPoints = rightPoints + ((GameState) Playing_MultiPlayer.pendingItems.get(i)).roll.b(GameUtils.PHASE_3);
                    topPoints = topPoints + ((GameState) Playing_MultiPlayer.pendingItems.get(i)).roll.b(GameUtils.PHASE_2);
                    leftPoints = leftPoints + ((GameState) Playing_MultiPlayer.pendingItems.get(i)).roll.b(GameUtils.PHASE_1);
                }

                // The current round's counts go on top: bottomCount for the local seat, dealCount2
                // for right, bidCount for top and count for left.
                myPoints = myPoints + game.bottomCount;

                rightPoints = rightPoints + game.dealCount2;
                topPoints = topPoints + game.bidCount;
                leftPoints = leftPoints + game.count;

                ((TextView) game.findViewById(R.id.tv_BU_Points)).setText(String.valueOf(myPoints));
                ((TextView) game.findViewById(R.id.tv_TU_Points)).setText(String.valueOf(topPoints));
                ((TextView) game.findViewById(R.id.tv_LU_Points)).setText(String.valueOf(leftPoints));
                ((TextView) game.findViewById(R.id.tv_RU_Points)).setText(String.valueOf(rightPoints));
                ((TextView) game.findViewById(R.id.Point_userBottom)).setText(String.valueOf(myPoints));
                ((TextView) game.findViewById(R.id.Point_userTop)).setText(String.valueOf(topPoints));
                ((TextView) game.findViewById(R.id.Point_userLeft)).setText(String.valueOf(leftPoints));
                ((TextView) game.findViewById(R.id.Point_userRight)).setText(String.valueOf(rightPoints));
                Integer max;
                List<Integer> list = new ArrayList<>();
                list.add(myPoints);
                list.add(topPoints);
                list.add(leftPoints);
                list.add(rightPoints);

                max = Collections.max(list);

                // A seat's high marker shows when its total equals the maximum and is non-zero.
                // Ties mark several seats and an all-zero table marks none; e.g. totals 40, 25,
                // 40, 10 mark bottom and left.
                game.findViewById(R.id.iv_BU_High).setVisibility(((myPoints == max && myPoints != 0) ? View.VISIBLE : View.GONE));
                game.findViewById(R.id.iv_TU_High).setVisibility(((topPoints == max && topPoints != 0) ? View.VISIBLE : View.GONE));
                game.findViewById(R.id.iv_LU_High).setVisibility(((leftPoints == max && leftPoints != 0) ? View.VISIBLE : View.GONE));
                game.findViewById(R.id.iv_RU_High).setVisibility(((rightPoints == max && rightPoints != 0) ? View.VISIBLE : View.GONE));


                // Stores this round's counts as each seat's previous score; the bottom seat's
                // count goes into dealCount3.
                game.dealCount3 = game.bottomCount;

                game.prevScoreLeft = game.count;
                game.prevScoreRight = game.dealCount2;
                game.prevScoreTop = game.bidCount;

                break;
            }
            case 8: {
                game.hideNotification();
                if (MultiPlayerActivity.isGrouping) {
                    // While grouping, this clears the active seat and passes the deal one seat
                    // back, wrapping 0 to 3.
                    game.activeSeat = -1;
                    if (game.dealerSeat == 0)
                        game.dealerSeat = 3;
                    else
                        game.dealerSeat--;
                    if (game.dealerSeat == 0)
                        game.turnIndex = 3;
                    else
                        game.turnIndex = game.dealerSeat;
                    // This last assignment sets the turn that is sent below: the seat before the
                    // new dealer, wrapping 0 to 3. E.g. dealer 1 moves to 0 and the turn becomes
                    // 3.
                    game.turnIndex = game.dealerSeat == 0 ? 3 : game.dealerSeat - 1;

                    JSONObject data = new JSONObject();

                    try {
                        data.put("GDI", game.dealerSeat);
                        data.put("TIND", game.turnIndex);
                        data.put("IBC", false);
                        ApiClient.getInstance().getClass();
                        ApiClient.send(301, data);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // TaskRunnable 0 runs two seconds later. The schedule sits outside the try, so
                    // it runs even if building the message throws.
                    Scheduler handler = game.handler;
                    if (handler != null) {
                        handler.schedule(new TaskRunnable(this, 0), 2000L);
                    }
                }

                // The 600 ms duration and the dealer icon animation apply whether or not grouping
                // is on.
                game.animDuration = 600;

                Playing_MultiPlayer.animateDealerIcon(game, true);
                break;
            }
            case 9: {
                game.hideNotification();
                game.animDuration = 600;

                Playing_MultiPlayer.finishGame(game);
                break;
            }
            case 10: {
                try {
                    // Builds one JSON array per seat in cacheMap order, each holding that seat's
                    // card objects, and sends them with the turn index as message 305.
                    JSONArray arrCards = new JSONArray();
                    for (int k = 0; k < GameUtils.cacheMap.size(); k++) {
                        JSONArray tempArray = new JSONArray();
                        for (int j = 0; j < ((PlayerData) GameUtils.cacheMap.get(k)).cards.size(); j++) {

                            tempArray.put(((PlayerData) GameUtils.cacheMap.get(k)).cards.get(j));
                        }
                        arrCards.put(tempArray);
                    }
                    JSONObject data = new JSONObject();
                    data.put("TIND", game.turnIndex);
                    data.put("ACD", arrCards);

                    ApiClient.getInstance().getClass();
                    ApiClient.send(305, data);
                    // The round state is reset only after the send; a JSONException skips the
                    // reset.
                    Playing_MultiPlayer.resetRoundState(game);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // Until cards are marked dealt, this redraws the dealt cards at once and snaps
                // every card in each discard pile onto its seat's centre base.
                if (!game.cardsDealt2) {
                    game.animateDealtCards(0);

                    ArrayList discardPile = game.discardPile;
                    for (int i = 0; i < discardPile.size(); i++) {
                        int c = ((TitledList) discardPile.get(i)).items.size();
                        for (int discardCardIndex = 0; discardCardIndex < c; discardCardIndex++) {

                            int[] loc = new int[2];
                            // A pile's level is its seat; a seat that matches none of the four
                            // leaves loc at 0, 0 before the status bar adjustment.
                            int seat = ((TitledList) discardPile.get(i)).level;
                            if (seat == GameUtils.PHASE_2) {
                                game.findViewById(R.id.ivCenterCardBaseTop).getLocationInWindow(loc);
                            } else if (seat == GameUtils.PHASE_3) {
                                game.findViewById(R.id.ivCenterCardBaseRight).getLocationInWindow(loc);
                            } else if (seat == GameUtils.PHASE_1) {
                                game.findViewById(R.id.ivCenterCardBaseLeft).getLocationInWindow(loc);
                            } else if (seat == 0) {
                                game.findViewById(R.id.ivCenterCardBaseBottom).getLocationInWindow(loc);
                            }

                            // Window coordinates include the status bar, so its height is
                            // subtracted from the y before cards are placed.
                            loc[1] = loc[1] - game.getStatusBarHeight();

                            // Returns per-card x offsets for the seat, with a separate layout when
                            // the pile holds exactly three cards. The array is indexed by card
                            // position, so it must have at least c entries.
                            float[] dis = Playing_MultiPlayer.getCardOffsets(seat, c == 3);

                            View card = (View) ((TitledList) discardPile.get(i)).items.get(discardCardIndex);
                            ObjectAnimator animX = ObjectAnimator.ofFloat(card, View.X,
                                    new float[]{game.scaledSize((int) dis[discardCardIndex]) + loc[0]});
                            ObjectAnimator animY = ObjectAnimator.ofFloat((View) ((TitledList) discardPile.get(i)).items.get(discardCardIndex),
                                    View.Y, new float[]{loc[1]});
                            ObjectAnimator animScaleX = ObjectAnimator.ofFloat((View) ((TitledList) discardPile.get(i)).items.get(discardCardIndex),
                                    View.SCALE_X, new float[]{game.cardScale2});
                            ObjectAnimator animScaleY = ObjectAnimator.ofFloat((View) ((TitledList) discardPile.get(i)).items.get(discardCardIndex),
                                    View.SCALE_Y, new float[]{game.cardScale2});
                            // On API level 33 only, the card is given a hardware layer before the
                            // transform is applied.
                            if (Build.VERSION.SDK_INT == 33) {
                                ((CardView) ((TitledList) discardPile.get(i)).items.get(discardCardIndex)).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            ObjectAnimator animRotation = ObjectAnimator.ofFloat((View) ((TitledList) discardPile.get(i)).items.get(discardCardIndex),
                                    View.ROTATION_X, new float[]{30.0F});
                            AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animX, animY, animRotation, animScaleX, animScaleY);
                            // A zero duration makes the set apply its end values at once. The card
                            // is placed rather than animated: moved, tilted 30 degrees about the x
                            // axis and scaled to cardScale2.
                            animSetXY.setDuration(0L);
                            ((CardView) ((TitledList) discardPile.get(i)).items.get(discardCardIndex)).setVisibility(View.VISIBLE);
                            animSetXY.start();
                            ((CardView) ((TitledList) discardPile.get(i)).items.get(discardCardIndex)).updateImage();
                            ((CardView) ((TitledList) discardPile.get(i)).items.get(discardCardIndex)).invalidate();
                        }
                    }

                }
                // With a dealer chosen, this places the floating dealer icon over that seat's
                // dealer marker. For seat 0 the fixed bottom marker is shown and brought to front
                // instead, and the floating icon is hidden.
                if (game.dealerSeat > -1) {

                    int[] loc2 = new int[2];
                    game.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.INVISIBLE);
                    if (game.dealerSeat == 0) {
                        game.findViewById(R.id.tvUserBottomDealericon).getLocationInWindow(loc2);
                        game.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.VISIBLE);
                        game.findViewById(R.id.tvUserBottomDealericon).bringToFront();
                        game.dealerIcon.setVisibility(View.INVISIBLE);
                    } else if (game.dealerSeat == GameUtils.PHASE_1) {
                        game.findViewById(R.id.tvUserLeftDealericon).getLocationInWindow(loc2);
                    } else if (game.dealerSeat == GameUtils.PHASE_3) {
                        game.findViewById(R.id.tvUserRightDealericon).getLocationInWindow(loc2);
                    } else if (game.dealerSeat == GameUtils.PHASE_2) {
                        game.findViewById(R.id.tvUserTopDealericon).getLocationInWindow(loc2);
                    }

                    // The icon is sized to 30 scaled units and set at the marker's window x; its y
                    // has the status bar subtracted only when adEnabled is set.
                    game.dealerIcon.setLayoutParams(new FrameLayout.LayoutParams(game.scaledSize(30), game.scaledSize(30)));
                    game.dealerIcon.setX(loc2[0]);

                    if (game.adEnabled) {
                        game.dealerIcon.setY(loc2[1] - game.getStatusBarHeight());
                    } else {
                        game.dealerIcon.setY(loc2[1]);
                    }
                }
                // Syncs the local player's entry with the stored coin total: the difference is
                // sent first, then the entry is updated. E.g. 1200 stored against 1000 in the
                // entry sends 200.
                if (GameUtils.cacheMap != null && ((PlayerData) GameUtils.cacheMap.get(0)).coin != GamePreferences.getCoins()) {
                    Playing_MultiPlayer.sendCoinUpdate(game, GamePreferences.getCoins() - ((PlayerData) GameUtils.cacheMap.get(0)).coin);
                    ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
                }


                break;
            }
        }
    }
}
