/*
 * Runs one UI step chosen by an integer kind: home-screen rewards, lobby labels, restoring and
 * resuming a single-player card table, scoreboard and reward dialogs, chest indicators, HiLoGame
 * and UpDownController hand-offs, coin updates, and a multiplayer card-play event. Each instance
 * holds a payload and a kind, and run switches on the kind and casts the payload to the type that
 * case expects, so the two must be paired correctly. Some cases hand off to others by wrapping
 * this instance: finishDelay5, reached through kind 6, posts kind 5 after 200 ms, and kind 12
 * posts kind 11 through runOnUiThread, so kinds 5 and 11 read the original object through the
 * wrapper's payload. The cases share state held elsewhere: the seat-keyed GameUtils.cacheMap of
 * player data and cards, the coin balance in GamePreferences, and static Playing fields such as
 * cardsHolder, playerList and autoWinActive.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.internal.view.SupportMenu;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.achievement.TitledList;
import app.achievement.TrickRecord;
import app.cards.CardView;
import app.cards.PlayerData;
import app.pellatix.callback.TaskRunnable;
import app.pellatix.ui.AdCountdownTimer;
import app.pellatix.ui.GameAnimatorListener;
import app.pellatix.ui.RoundCountDownTimer;
import app.pellatix.ui.ViewHelpers;
import app.popup.LevelUpDialog;
import app.popup.MultiAnimEndListener;
import app.popup.UiActionTask;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.Playing_MultiPlayer;
import com.dorlario.pellatix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scheduling.Scheduler;

import ui.GameHolder;

import utility.GamePreferences;

/**
 * Runnable that performs one of several UI actions, selected by {@code kind}, on its payload.
 */
public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch in run; 0 to 28 have their own cases, and any other value, including a
    * negative one, falls to default, which treats the payload as a TextView.
    */
   public final int kind;
   /**
    * Its runtime type must match what the case for kind expects; run casts without checks, so a
    * mismatch surfaces as a ClassCastException only when the runnable executes.
    */
   public final Object payload;

   /**
    * The target is stored unchanged as the payload; nothing is validated or cast until run.
    */
   public DispatchRunnable(Object target, int kind) {
      this.kind = kind;
      this.payload = target;
   }

   /**
    * Reached through kind 6 with a TaskRunnable whose target is a Playing and whose payload is the
    * saved JSON state. It restores that state, sets up the dealer and replaces the static cards
    * holder, repaints the trick-winner avatar borders in game mode 3, and then schedules kind 5 to
    * lay out the cards and resume the saved phase.
    */
   private void finishDelay5(TaskRunnable task) {
      Playing target = (Playing) task.target;
      JSONObject payload = (JSONObject) task.payload;
      Playing instance = Playing.instance;
      target.restoreGameState(payload);
      target.setupDealer();
      // Replaces the static holder shared by every Playing user; kind 4 later sends its message
      // through Playing.cardsHolder, so after this runs that message reaches the new holder.
      Playing.cardsHolder = new GameHolder(target, target, 2);
      ArrayList bidHistory = target.bidHistory;
      // Only game mode 3 touches the avatar borders; when that mode has no trick records yet, the
      // turn highlight is cleared through highlightTurnSeat(-1) instead.
      if (target.gameMode == 3) {
         if (bidHistory.size() > 0) {
            GradientDrawable redBackground = target.createBorderDrawable(SupportMenu.CATEGORY_MASK);
            GradientDrawable greenBackground = target.createBorderDrawable(-16711936);

            // The same index addresses bidHistory and all four avatar arrays, so each array must
            // hold at least as many entries as there are records. Every slot first gets the red
            // border, then the one whose seat matches winnerSeat gets green. For example, records
            // with winnerSeat 0 and PHASE_2 turn bottomAvatars[0] and avatarViews[1] green. A
            // winnerSeat matching none of the four leaves that index all red.
            for (int index = 0; index < bidHistory.size(); index++) {
               target.bottomAvatars[index].setBackground(redBackground);
               target.avatarImages[index].setBackground(redBackground);
               target.avatarViews[index].setBackground(redBackground);
               target.rightAvatars[index].setBackground(redBackground);
               int seat = ((TrickRecord) bidHistory.get(index)).winnerSeat;
               Activity activity = GameUtils.activity;
               if (seat == 0) {
                  target.bottomAvatars[index].setBackground(greenBackground);
               } else if (((TrickRecord) bidHistory.get(index)).winnerSeat == GameUtils.PHASE_1) {
                  target.avatarImages[index].setBackground(greenBackground);
               } else if (((TrickRecord) bidHistory.get(index)).winnerSeat == GameUtils.PHASE_2) {
                  target.avatarViews[index].setBackground(greenBackground);
               } else if (((TrickRecord) bidHistory.get(index)).winnerSeat == GameUtils.PHASE_3) {
                  target.rightAvatars[index].setBackground(greenBackground);
               }
            }
         } else {
            target.highlightTurnSeat(-1);
         }
      }

      // The new runnable wraps this instance rather than the TaskRunnable, which is why kind 5
      // unwraps the target as payload.payload; the 200 ms delay lets the restore above finish
      // first.
      target.handler.postDelayed(new DispatchRunnable(this, 5), 200L);
   }

   @Override
   public final void run() {
      // Each case casts the payload to its own type; cases 7 and 14 are identical, as are 17 and
      // 19.
      switch (this.kind) {
         case 0: {
            // Plays the reward flight on the callback's screen with a 500 ms duration, then clears
            // the attached SaveManager only when one is present, so a null next is allowed.
            HomeScreenCallback2 coins = (HomeScreenCallback2) this.payload;
            HomeScreen.animateRewardFlight(coins.screen, 500L, true);
            SaveManager battery = coins.next;
            if (battery != null) {
               battery.clear();
            }
            break;
         }
         case 1: {
            MiniGames miniGames = (MiniGames) this.payload;
            TextView tvSpeeder = (TextView) miniGames.findViewById(R.id.tv_coinsValues);
            // The coin label is filled from getCoins, which the coin-reward cases also
            // treat as the current coin balance.
            tvSpeeder.setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));
            // The diamond label uses the same formatting flag as the coin label above.
            tvSpeeder = (TextView) miniGames.findViewById(R.id.tv_diamondValue);
            tvSpeeder.setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
            break;
         }
         case 2: {
            // Fills the lobby summary: statusText goes into the room label, the abbreviated
            // default bet into the bet label, and the test-mode flag shows as ON or OFF.
            MultiPlayerActivity multiPlayer = (MultiPlayerActivity) this.payload;
            TextView label = (TextView) multiPlayer.findViewById(R.id.tv_RoomID);
            label.setText(String.valueOf(multiPlayer.statusText));
            label = (TextView) multiPlayer.findViewById(R.id.tv_BetValue);
            label.setText(String.valueOf(GameUtils.abbreviateAmount(GameUtils.DEFAULT_BET)));
            label = (TextView) multiPlayer.findViewById(R.id.tv_Grouping);
            label.setText(GameUtils.isTestMode ? "ON" : "OFF");
            // Both branches write the same two views, so the caption and the number stay paired:
            // GAME_TYPE_1 shows POINTS with targetPoint, and any other type shows ROUNDS with
            // targetRound.
            if (GameUtils.gameType == GameUtils.GAME_TYPE_1) {
               label = (TextView) multiPlayer.findViewById(R.id.Points);
               label.setText("POINTS");
               label = (TextView) multiPlayer.findViewById(R.id.tv_Points);
               label.setText(String.valueOf(GameUtils.targetPoint));
            } else {
               label = (TextView) multiPlayer.findViewById(R.id.Points);
               label.setText("ROUNDS");
               label = (TextView) multiPlayer.findViewById(R.id.tv_Points);
               label.setText(String.valueOf(GameUtils.targetRound));
            }
            break;
         }
         case 3: {
            // Only asks the PlayingDealTask's table to post a refresh; the static instance read
            // beside it is not used.
            Playing dealCards1 = ((PlayingDealTask) this.payload).playing;
            Playing aceLayer = Playing.instance;
            dealCards1.postRefresh();
            break;
         }
         case 4: {
            // With includeBonus set, the match begins at once and nothing else in this case runs.
            // Otherwise the round-end path below runs, optionally showing a level-up chest dialog
            // first.
            WinAnimationTask win = (WinAnimationTask) this.payload;
            Playing foundTargets = win.playing;
            if (win.includeBonus) {
               Playing.beginMatch(foundTargets, true);
            } else {
               if (HomeScreen.hasRoundSpinner) {
                  // Any dialog still showing is dismissed before the new one replaces it in
                  // activeDialog, so later code can reach and dismiss the current one.
                  if (foundTargets.activeDialog != null && foundTargets.activeDialog.isShowing()) {
                     foundTargets.activeDialog.dismiss();
                  }

                  // The multiplier is cast to int before the multiplication, so a multiplier of 3
                  // gives a chest amount of 300.
                  long chestAmount = (long) ((int) GamePreferences.getMultiplier() * 100);
                  Playing host = win.playing;
                  LevelUpDialog dialog = new LevelUpDialog(host, true, chestAmount, 0L, 4);
                  // Both buttons get a PlayDelayedTask carrying the same amount; the plain collect
                  // uses kind 1 and the doubled collect kind 0, and the task decides how the
                  // amount is applied.
                  dialog.setCollectListener(new PlayDelayedTask(this, chestAmount, 1));
                  dialog.setCollect2xListener(new PlayDelayedTask(this, chestAmount, 0));
                  foundTargets.activeDialog = dialog;
               }

               // This runs whether or not the spinner dialog was shown; message 24 goes to the
               // shared cards holder and the auto-win flag is reset afterwards.
               Message message = new Message();
               message.what = 24;
               Playing.cardsHolder.sendMessage(message);
               Playing.autoWinActive = false;
            }
            break;
         }
         case 5: {
            // The payload is the wrapper posted by finishDelay5, and its payload is the
            // TaskRunnable whose target is the restored table. This case rebuilds the card layout
            // for all four seats and then resumes the saved currentState.
            TaskRunnable pause = (TaskRunnable) ((DispatchRunnable) this.payload).payload;
            Playing flickering = (Playing) pause.target;
            Playing instance = Playing.instance;
            flickering.refreshPlayers(true);
            Playing.animateCardsToCenter((Playing) pause.target);
            Playing dimmed = (Playing) pause.target;
            dimmed.findViewById(R.id.frmUserCards).requestLayout();
            // Seat keys in cacheMap are Integer objects; this boxed 0 is the local seat used for
            // every lookup of the player's own hand below.
            Integer mySeat = 0;

            // Seats 0 to 3 must all be present in cacheMap, since each lookup is dereferenced
            // directly. Seat 0 cards stack on ivMyCard7 at cardScale, while other seats' cards sit
            // at their avatar's window position, scaled by cardScale2 and tilted 30 degrees on X.
            // Every card is then hidden and attached to frmUserCards if it has no parent yet.
            for (int cardImage = 0; cardImage < 4; cardImage++) {
               for (int statusLabel = 0; statusLabel < ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.size(); statusLabel++) {
                  if (cardImage == 0) {
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setScaleX(dimmed.cardScale);
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setScaleY(dimmed.cardScale);
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setX(dimmed.findViewById(R.id.ivMyCard7).getX());
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setY(dimmed.findViewById(R.id.ivMyCard7).getY());
                  } else {
                     // getLocationInWindow fills x then y; only y is shifted by getTopOffset, and
                     // x is used as returned.
                     int[] location = new int[2];
                     ((PlayerData) GameUtils.cacheMap.get(cardImage)).avatar.getLocationInWindow(location);
                     int rewardLabel = location[0];
                     int cardY = location[1] - dimmed.getTopOffset();
                     // fall back to a usable scale when the computed one is invalid
                     if (Float.isInfinite(dimmed.cardScale2) || Float.isNaN(dimmed.cardScale2)) {
                        dimmed.cardScale2 = 1.01F;
                     }
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setScaleX(dimmed.cardScale2);
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setScaleY(dimmed.cardScale2);
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setX(rewardLabel);
                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setY(cardY);
                     // Layer type 2 is View.LAYER_TYPE_HARDWARE, applied to the opponents' tilted
                     // cards only on API level 33.
                     if (Build.VERSION.SDK_INT == 33) {
                        ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setLayerType(2, null);
                     }

                     ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setRotationX(30.0F);
                  }

                  ((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).setVisibility(View.GONE);
                  // A view that already has a parent cannot be added again, so this check makes a
                  // repeated pass over the same cards add none twice; each new card is sized
                  // cardWidth by cardHeight.
                  if (((CardView) ((PlayerData) GameUtils.cacheMap.get(cardImage)).cards.get(statusLabel)).getParent() == null) {
                     int cardWidth = dimmed.cardWidth;
                     int cardHeight = dimmed.cardHeight;
                     FrameLayout.LayoutParams sepLayout = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                     ((FrameLayout) dimmed.findViewById(R.id.frmUserCards))
                           .addView((View) ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(cardImage))).cards.get(statusLabel), sepLayout);
                  }
               }
            }

            // Only the local seat's cards are made visible, touchable and wired to the table's
            // click handler; the other seats' cards stay hidden.
            for (int timerText = 0; timerText < ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.size(); timerText++) {
               ((CardView) ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.get(timerText)).setVisibility(View.VISIBLE);
               ((CardView) ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.get(timerText)).enableTouch();
               ((CardView) ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.get(timerText)).setOnTouchListener(dimmed.clickHandler);
            }

            dimmed.queueDelayedAction(100);
            dimmed.queueDelayedUpdate(100);
            dimmed.findViewById(R.id.frmUserCards).requestLayout();
            Playing.animateDealerIcon((Playing) pause.target, true);
            Playing dim = (Playing) pause.target;
            Scheduler finishGame = dim.handler;
            ArrayList findLeadingSeats = dim.bidHistory;
            ArrayList sentenceText = dim.bottomSeatCards;
            // Set true before the state branch; states 2, 3 to 5, 19 and 20 reset it to false
            // below.
            dim.isDoubleTap = true;
            dim.findViewById(R.id.frmUserCards).requestLayout();
            // Posted for every restored state, 100 ms ahead of any state-specific task.
            finishGame.postDelayed(new PlayerTimerTask(dim, 4), 100L);
            // States 3, 4 and 5 go to the final else, 6 and 7 to the inner else, and 2, 8 to 11,
            // 13 to 15, 17, 19 and 20 to their branches. Other values only get the common steps
            // before and after this branch.
            int statusLabel = dim.currentState;
            if (statusLabel == 2) {
               dim.isDoubleTap = false;
               finishGame.postDelayed(new PlayerTimerTask(dim, 5), 200L);
            } else if (statusLabel != 3 && statusLabel != 4 && statusLabel != 5) {
               if (statusLabel != 6 && statusLabel != 7) {
                  // In states 8, 9, 10 and 13 the touch listeners of the local hand are removed
                  // one by one; an exception stops the loop but is only logged, so the button and
                  // visibility steps after it still run.
                  if (statusLabel == 8) {
                     dim.queueDelayedAction(200);
                     int cardIndex = 0;
                     try {
                        for (; cardIndex < ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.size(); cardIndex++) {
                           ((CardView) ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.get(cardIndex)).setOnTouchListener(null);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_sort, View.GONE, R.id.btnautoSort, View.GONE);
                     dim.findViewById(R.id.btnSort).setVisibility(View.GONE);
                     dim.postRefresh();
                  } else if (statusLabel == 9) {
                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_ready, View.GONE, R.id.btnReady, View.GONE);
                     dim.queueDelayedAction(200);
                     int cardIndex = 0;
                     try {
                        for (; cardIndex < ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.size(); cardIndex++) {
                           ((CardView) ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.get(cardIndex)).setOnTouchListener(null);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_ready, View.GONE, R.id.btnautoSort, View.GONE);
                     dim.findViewById(R.id.btnSort).setVisibility(View.GONE);

                     for (int group = 0; group < sentenceText.size(); group++) {
                        for (int card = 0; card < ((TitledList) sentenceText.get(group)).items.size(); card++) {
                           ((CardView) ((TitledList) sentenceText.get(group)).items.get(card)).setVisibility(View.VISIBLE);
                        }
                     }

                     dim.postRefresh();
                  } else if (statusLabel == 10) {
                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_ready, View.GONE, R.id.btnReady, View.GONE);
                     dim.queueDelayedAction(200);
                     int cardIndex = 0;
                     try {
                        for (; cardIndex < ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.size(); cardIndex++) {
                           ((CardView) ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.get(cardIndex)).setOnTouchListener(null);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_sort, View.GONE, R.id.btnautoSort, View.GONE);
                     dim.findViewById(R.id.btnSort).setVisibility(View.GONE);
                     dim.currentTurn = dim.findTrickWinner();

                     for (int group = 0; group < sentenceText.size(); group++) {
                        for (int card = 0; card < ((TitledList) sentenceText.get(group)).items.size(); card++) {
                           ((CardView) ((TitledList) sentenceText.get(group)).items.get(card)).setVisibility(View.VISIBLE);
                        }
                     }

                     if (!GamePreferences.isAutoHandEnabled()) {
                        dim.findViewById(R.id.btnArrow).setVisibility(View.VISIBLE);
                        dim.findViewById(R.id.btnArrow).setClickable(true);
                        dim.findViewById(R.id.btnArrow).setEnabled(true);
                     } else {
                        dim.findViewById(R.id.btnArrow).setClickable(false);
                        dim.findViewById(R.id.btnArrow).setEnabled(false);
                        dim.startDealing();
                     }
                  } else if (statusLabel == 11) {
                     // Records a trick for the restored currentTurn and does nothing else
                     // state-specific.
                     dim.addTrickRecord(dim.currentTurn);
                  } else if (statusLabel == 13) {
                     dim.queueDelayedAction(200);
                     int cardIndex = 0;
                     try {
                        for (; cardIndex < ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.size(); cardIndex++) {
                           ((CardView) ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.get(cardIndex)).setOnTouchListener(null);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_sort, View.GONE, R.id.btnautoSort, View.GONE);
                     dim.findViewById(R.id.btnSort).setVisibility(View.GONE);
                     if (!GamePreferences.isAutoHandEnabled()) {
                        dim.findViewById(R.id.btnArrow).setVisibility(View.VISIBLE);
                        dim.findViewById(R.id.btnArrow).setClickable(true);
                        dim.findViewById(R.id.btnArrow).setEnabled(true);
                     } else {
                        dim.startDealing();
                        dim.findViewById(R.id.btnArrow).setClickable(false);
                        dim.findViewById(R.id.btnArrow).setEnabled(false);
                     }

                     dim.currentTurn = dim.findTrickWinner();
                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_ready, View.GONE, R.id.btnReady, View.GONE);

                     for (int group = 0; group < sentenceText.size(); group++) {
                        for (int card = 0; card < ((TitledList) sentenceText.get(group)).items.size(); card++) {
                           ((CardView) ((TitledList) sentenceText.get(group)).items.get(card)).setVisibility(View.VISIBLE);
                        }
                     }
                  } else if (statusLabel == 14) {
                     dim.findViewById(R.id.btnArrow).setVisibility(View.GONE);
                  } else if (statusLabel == 15) {
                     // Resumes the deal for the current turn through a PlayingDealTask of kind 0
                     // after 100 ms.
                     int currentTurn = dim.currentTurn;
                     finishGame.postDelayed(new PlayingDealTask(dim, currentTurn, 0), 100L);
                  } else if (statusLabel == 17) {
                     // findLeadingSeats here is the bidHistory list captured above, not the method
                     // result. Only when exactly four trick records exist is that history cleared
                     // and a CardDealer of kind 1 posted after 1000 ms with the leading seats.
                     ArrayList leadingSeats = dim.findLeadingSeats();
                     if (findLeadingSeats.size() == 4) {
                        findLeadingSeats.clear();
                        finishGame.postDelayed(new CardDealer(dim, leadingSeats, 1), 1000L);
                     }
                  } else if (statusLabel == 19) {
                     // A non-null leading-seat result clears the static player list and schedules
                     // timer kind 7 after 1500 ms; a null result starts a new round right away.
                     dim.isDoubleTap = false;
                     if (dim.findLeadingSeats() != null) {
                        Playing.playerList.clear();
                        finishGame.postDelayed(new PlayerTimerTask(dim, 7), 1500L);
                     } else {
                        dim.startRound();
                     }
                  } else if (statusLabel == 20) {
                     dim.isDoubleTap = false;
                     Playing.playerList.clear();
                     finishGame.postDelayed(new PlayerTimerTask(dim, 8), 1500L);
                  }
               } else {
                  // States 6 and 7, the arranging phase. A four-of-a-kind check runs only in game
                  // mode 3 when the local seat holds exactly nine cards; in any other case
                  // findPlayer is -1 and the arrange prompt is shown.
                  dim.queueDelayedAction(200);
                  Map seatMap;
                  int findPlayer;
                  if (dim.gameMode == 3 && (seatMap = GameUtils.cacheMap) != null && seatMap.containsKey(mySeat)
                        && ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.size() == 9) {
                     findPlayer = dim.findFourOfKindPlayer();
                  } else {
                     findPlayer = -1;
                  }

                  if (findPlayer != -1) {
                     // Seat 0 is the local player, whose cards are not auto-played here. Other
                     // seats play their matching cards after a delay of the speed times 300 ms;
                     // for example, a speed of 0.5 gives 150 ms.
                     if (findPlayer != 0) {
                        ArrayList playList = Playing.findMatchingCardIndexes(findPlayer);
                        finishGame.postDelayed(new DelayedPlayRunnable(dim, findPlayer, playList, 0), (long) (GamePreferences.getSpeed() * 300.0F));
                     }

                     // The deal task is delayed 1500 ms for the local seat and 2000 ms for others.
                     // The return skips the bet label, refresh and target text at the end of this
                     // case.
                     dim.findViewById(R.id.btn_g_sort).setVisibility(View.GONE);
                     finishGame.postDelayed(new PlayingDealTask(dim, findPlayer, 1), findPlayer == 0 ? 1500L : 2000L);
                     return;
                  }

                  // Group mode shows the grouped ready and sort buttons; otherwise the plain
                  // ready, auto-sort and sort buttons are shown.
                  dim.findViewById(R.id.tvNotification).setVisibility(View.VISIBLE);
                  ((TextView) dim.findViewById(R.id.tvNotification)).setText("Rearrange cards than click ready");
                  if (GamePreferences.isGroupMode()) {
                     ViewHelpers.setPlayingVisibilities(dim, R.id.btn_g_ready, View.VISIBLE, R.id.btn_g_sort, View.VISIBLE);
                  } else {
                     ViewHelpers.setPlayingVisibilities(dim, R.id.btnReady, View.VISIBLE, R.id.btnautoSort, View.VISIBLE);
                     dim.findViewById(R.id.btnSort).setVisibility(View.VISIBLE);
                  }
               }
            } else {
               // States 3 to 5 empty the hands of seat 0 and the three PHASE seats, then hand over
               // to timer kind 6 after 200 ms.
               dim.isDoubleTap = false;
               ((PlayerData) GameUtils.cacheMap.get(mySeat)).cards.clear();
               ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_1)).cards.clear();
               ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_2)).cards.clear();
               ((PlayerData) GameUtils.cacheMap.get(GameUtils.PHASE_3)).cards.clear();
               finishGame.postDelayed(new PlayerTimerTask(dim, 6), 200L);
            }

            ((AutofitTextView) dim.findViewById(R.id.tv_bet_details)).setText("Bet : " + GameUtils.abbreviateAmount(dim.lastActionTime));
            // These closing steps run for every state except the four-of-a-kind path that returned
            // early; the refresh flag is true only in state 13.
            dim.refreshOnUiThread(dim.currentState == 13);
            dim.updateTargetText();
            break;
         }
         // The payload must be a TaskRunnable whose target is a Playing and whose payload is a
         // JSONObject, as finishDelay5 casts both.
         case 6:
            this.finishDelay5((TaskRunnable) this.payload);
            break;
         case 7: {
            // Animates the runnable's card list for its seat index with the final flag true; case
            // 14 does the same.
            DelayedPlayRunnable onMove = (DelayedPlayRunnable) this.payload;
            Playing.animatePlayedCards(onMove.playing, onMove.index, onMove.list, true);
            break;
         }
         case 8: {
            // Switches the chest to its collectable look by swapping the icon, hiding the
            // countdown and collect-now texts and showing the collect label. Game mode 3 uses the
            // _9card view ids, every other mode the plain ones.
            Playing playing = (Playing) ((AdCountdownTimer) this.payload).target;
            if (playing.gameMode == 3) {
               ((ImageView) playing.findViewById(R.id.iv_magicBox_9card)).setImageResource(R.drawable.mc_iv_icn);
               playing.findViewById(R.id.tvChestTime_9card).setVisibility(View.GONE);
               playing.findViewById(R.id.tv_CollectNow_9card).setVisibility(View.GONE);
               playing.findViewById(R.id.mc_tv_Collect_9card).setVisibility(View.VISIBLE);
            } else {
               ((ImageView) playing.findViewById(R.id.iv_magicBox)).setImageResource(R.drawable.mc_iv_icn);
               playing.findViewById(R.id.tvChestTime).setVisibility(View.GONE);
               playing.findViewById(R.id.tv_CollectNow).setVisibility(View.GONE);
               playing.findViewById(R.id.mc_tv_Collect).setVisibility(View.VISIBLE);
            }
            break;
         }
         case 9: {
            // The owner must be a GameHolder whose host is the table; value is passed as the seat
            // index and target as the card list, with the final flag false, unlike kinds 7 and 14.
            DeferredCall removeCard = (DeferredCall) this.payload;
            Playing.animatePlayedCards((Playing) ((GameHolder) removeCard.owner).host, removeCard.value, (ArrayList) removeCard.target, false);
            break;
         }
         case 10: {
            // The stored balance grows only for a coin reward, while seat 0's display is always
            // reset from the stored balance. For example, 1000 coins and an amount of 250 store
            // and show 1250; a non-coin reward leaves 1000 shown.
            FlyAnimatorListener rewardAnimated = (FlyAnimatorListener) this.payload;
            if (rewardAnimated.isCoinReward) {
               GamePreferences.setCoins(GamePreferences.getCoins() + rewardAnimated.amount);
            }

            ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
            break;
         }
         case 11: {
            // The payload is the kind 12 instance that posted this one; its own payload holds the
            // table that starts the round.
            Playing pendingMatchSize = ((PlayingCardAnimationListener) ((DispatchRunnable) this.payload).payload).playing;
            Playing holder = Playing.instance;
            pendingMatchSize.startRound();
            break;
         }
         case 12: {
            PlayingCardAnimationListener powerup = (PlayingCardAnimationListener) this.payload;
            // This re-posts itself as kind 11 through runOnUiThread, so that startRound runs on the
            // UI thread.
            powerup.playing.runOnUiThread(new DispatchRunnable(this, 11));
            break;
         }
         case 13:
            // Same dealer-icon animation with false as kind 27, here for a single-player Playing.
            Playing.animateDealerIcon((Playing) ((androidx.lifecycle.q0) this.payload).d, false);
            break;
         case 14: {
            DelayedPlayRunnable onMove = (DelayedPlayRunnable) this.payload;
            Playing.animatePlayedCards(onMove.playing, onMove.index, onMove.list, true);
            break;
         }
         case 15: {
            // Builds the end-of-game scoreboard after closing other dialogs. The nine-card layout
            // is chosen for game mode 3, and isAlreadyPointAdded is passed as the hide flag.
            PlayingUpdater rules = (PlayingUpdater) this.payload;
            Playing game = rules.playing;
            game.isDoubleTap = false;
            game.closeDialogs();
            boolean hideVortex = rules.isAlreadyPointAdded;
            boolean isNineCard = game.gameMode == 3;
            ScoreboardDialog dialog = new ScoreboardDialog(game, hideVortex, false, false, isNineCard, false, null);
            // The offered reward is the absolute value of lastActionTime, so -5000 and 5000 both
            // give 5000.
            long idleOverlay = Math.abs(game.lastActionTime);
            // Kind 23 finishes a multiplayer game; the click listener receives it alongside the
            // reward amount.
            UiActionTask rewardFlight = new UiActionTask(this, 23);
            TextView rewardPerAd;
            FrameLayout rewardBtn;
            FrameLayout disableFrame;
            if (dialog.isNineCardGame) {
               rewardBtn = (FrameLayout) dialog.findViewById(R.id.s9_sc_frm_reward_ads_btn);
               rewardPerAd = (TextView) dialog.findViewById(R.id.s9_sc_tv_coin_amount);
               disableFrame = (FrameLayout) dialog.findViewById(R.id.s9_sc_frm_disable);
            } else {
               rewardBtn = (FrameLayout) dialog.findViewById(R.id.ha_sc_frm_reward_ads_btn);
               rewardPerAd = (TextView) dialog.findViewById(R.id.ha_sc_tv_coin_amount);
               disableFrame = (FrameLayout) dialog.findViewById(R.id.ha_sc_frm_disable);
            }

            // The reward button is offered only when the player did not win, the round is not
            // over, the game is finished and it is not multiplayer. It starts invisible and
            // disabled, then fades to full opacity over 150 ms after a 300 ms delay, with a
            // GameAnimatorListener of kind 6 attached for the end.
            if (!dialog.isWinner && !dialog.isRoundOver && dialog.isGameFinished && !dialog.isMultiplayer) {
               rewardBtn.setVisibility(View.VISIBLE);
               rewardBtn.setAlpha(0.0F);
               rewardBtn.setEnabled(false);
               ObjectAnimator animator = ObjectAnimator.ofFloat(rewardBtn, View.ALPHA, new float[]{1.0F});
               animator.setDuration(150L);
               animator.setStartDelay(300L);
               animator.start();
               GameAnimatorListener listener = new GameAnimatorListener(6, dialog, rewardBtn);
               animator.addListener(listener);
               String rewardPerAdCoins = GameUtils.abbreviateAmount(idleOverlay);
               rewardPerAd.setText(rewardPerAdCoins);
               FrameClickListener clickListener = new FrameClickListener(dialog, disableFrame, rewardBtn, idleOverlay, rewardFlight);
               rewardBtn.setOnClickListener(clickListener);
            } else {
               rewardBtn.setVisibility(View.GONE);
            }

            dialog.maybeShowReview();
            // The dialog is kept in playerInfo after maybeShowReview, whether or not the reward
            // button was offered.
            game.playerInfo = dialog;
            break;
         }
         case 16: {
            // The callback and view must be ImageViews and the target a Playing; both images are
            // hidden and removed from frmMain once the winner is announced.
            MultiAnimEndListener online = (MultiAnimEndListener) this.payload;
            ImageView callbackImage = (ImageView) online.callback;
            ImageView animAcross = (ImageView) online.view;
            Playing playing = (Playing) online.target;

            try {
               // The auto win of the seat online.type is announced; the announcement and view
               // cleanup are inside a try, so a failure leaves the remaining steps undone.
               List seats = Arrays.asList(new Integer[]{online.type});
               playing.announceWinners(new ArrayList(seats), false, true);
               animAcross.setVisibility(View.GONE);
               callbackImage.setVisibility(View.GONE);
               ((FrameLayout) playing.findViewById(R.id.frmMain)).removeView(animAcross);
               ((FrameLayout) playing.findViewById(R.id.frmMain)).removeView(callbackImage);
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         }
         case 17: {
            CardAnimationListener2 result = (CardAnimationListener2) ((UiActionTask) this.payload).target;
            // The animated card's rotation is reset before the table's dialog opens; case 19
            // repeats this exactly.
            result.card.setRotation(0.0F);
            result.table.showDialog();
            break;
         }
         case 18: {
            // Deals first and only then hides the mi_frm_disable overlay; case 20 hides the
            // overlay before building its card views.
            HiLoGame controller = (HiLoGame) this.payload;
            controller.dealCards();
            controller.game.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
            break;
         }
         case 19: {
            CardAnimationListener2 task = (CardAnimationListener2) ((UiActionTask) this.payload).target;
            task.card.setRotation(0.0F);
            task.table.showDialog();
            break;
         }
         case 20: {
            UpDownController listener = (UpDownController) this.payload;
            listener.activity.findViewById(R.id.mi_frm_disable).setVisibility(View.GONE);
            listener.createCardViews();
            break;
         }
         case 21: {
            // The sort preference is switched on before the controller hides its ads and runs the
            // flip animation with a null argument.
            GamePreferences.setSortEnabled(true);
            UpDownController controller = (UpDownController) ((FrameAnimationTask) this.payload).listener;
            controller.updateAdsVisibility(false);
            UpDownController.playFlipAnimation(controller, null);
            break;
         }
         case 22: {
            // Same collectable-chest switch as kind 8 for the multiplayer table, which only uses
            // the plain view ids.
            Activity host = (Playing_MultiPlayer) ((RoundCountDownTimer) this.payload).target;
            ((ImageView) host.findViewById(R.id.iv_magicBox)).setImageResource(R.drawable.mc_iv_icn);
            host.findViewById(R.id.tvChestTime).setVisibility(View.GONE);
            host.findViewById(R.id.tv_CollectNow).setVisibility(View.GONE);
            host.findViewById(R.id.mc_tv_Collect).setVisibility(View.VISIBLE);
            break;
         }
         case 23:
            Playing_MultiPlayer.finishGame(((MultiPlayerRoundTask) this.payload).game);
            break;
         case 24: {
            // cards holds Integer positions into the seat's hand, not card objects, and nothing
            // happens when that hand is empty.
            LinkedHashMap cacheMap = GameUtils.cacheMap;
            HandSortTask sortTask = (HandSortTask) this.payload;
            ArrayList cards = sortTask.cards;
            int playerIndex = sortTask.playerIndex;
            if (((PlayerData) cacheMap.get(playerIndex)).cards.size() > 0) {
               try {
                  JSONObject networkIniter = new JSONObject();
                  JSONArray localCacheDir = new JSONArray();
                  for (int value = 0; value < cards.size(); value++) {
                     if (value < cards.size()) {
                        localCacheDir.put(((CardView) ((PlayerData) GameUtils.cacheMap.get(Integer.valueOf(playerIndex))).cards
                              .get(((Integer) cards.get(value)).intValue())).toString());
                     }
                  }

                  // TCDIN lists each chosen card's string in the order of cards, so positions 2
                  // and 0 send hand card 2 first. USEAT shifts the seat by selectedBet modulo 4:
                  // seat 1 with selectedBet 3 gives 0.
                  networkIniter.put("TCDIN", localCacheDir);
                  // The seat goes out as the room's seat, which is the local seat 0 on a joined phone's own play.
                  networkIniter.put("USEAT", (playerIndex + MultiPlayerActivity.selectedBet) % 4);
                  ApiClient.getInstance();
                  ApiClient.sendEvent(307, networkIniter);
               } catch (JSONException e) {
                  e.printStackTrace();
               }

               Playing_MultiPlayer releaseDate = sortTask.game;
               Playing_MultiPlayer rectangle = Playing_MultiPlayer.instance;
               // The cards are played locally after the event is sent, even if building the JSON
               // threw, because the try covers only the message.
               releaseDate.playCards(cards, playerIndex);
            }
            break;
         }
         case 25:
            // The payload is a TaskRunner whose target must be a PlayerActionTask; its player
            // starts the round transition with true.
            Playing_MultiPlayer.beginRoundTransition(((PlayerActionTask) ((TaskRunner) this.payload).target).player, true);
            break;
         case 26: {
            Playing_MultiPlayer notification = ((PlayerActionTask) this.payload).player;
            Playing_MultiPlayer id = Playing_MultiPlayer.instance;
            notification.refreshUi();
            break;
         }
         case 27:
            // Same as kind 13 for a multiplayer table.
            Playing_MultiPlayer.animateDealerIcon((Playing_MultiPlayer) ((androidx.lifecycle.q0) this.payload).d, false);
            break;
         case 28: {
            // Same balance update as kind 10, followed by sending the amount as a coin update from
            // the activity, which happens even when the reward is not coins.
            FlyAnimatorListener finish = (FlyAnimatorListener) this.payload;
            long rewardAnimated = finish.amount;
            if (finish.isCoinReward) {
               GamePreferences.setCoins(GamePreferences.getCoins() + rewardAnimated);
            }

            ((PlayerData) GameUtils.cacheMap.get(0)).updateCoins(GamePreferences.getCoins());
            Playing_MultiPlayer.sendCoinUpdate((Playing_MultiPlayer) finish.activity, rewardAnimated);
            break;
         }
         // Any unmatched kind hides the payload, so it must then be a TextView.
         default:
            ((TextView) this.payload).setVisibility(View.GONE);
      }
   }
}
