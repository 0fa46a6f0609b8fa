/*
 * Runs one deferred step of the card-game screen on a Playing activity, chosen by the action code.
 * The steps post the current turn to cardsHolder, sort the user's cards, work out card scales, and
 * build the group views over the card positions. They also start rounds, step the dealer seat
 * back, place the dealer marker, refresh the chest and auto-sort views, and handle the
 * end-of-round coin check. GameUtils.cacheMap entry 0 holds the user's PlayerData, whose cards
 * cases 1 and 3 read. Most of the other state lives in fields of playing.
 */
package app.ui;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.achievement.PrefKeys;
import app.cards.CardView;
import app.cards.PlayerData;
import app.pellatix.ui.ViewHelpers;
import app.popup.MenuDialog;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;

import scaling.ScaleUtil;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

public final class PlayerTimerTask implements Runnable {
  public final int action;
  public final Playing playing;

  public PlayerTimerTask(Playing target, int action) {
    this.action = action;
    this.playing = target;
  }

  @Override
  public final void run() {
    int action = this.action;
    Playing playing = this.playing;
    switch (action) {
      case 0:
        // The message carries {"si": currentTurn} with what 19. If building the JSON fails, the
        // stack trace is printed and nothing is sent.
        JSONObject sendObj = new JSONObject();
        try {
          sendObj.put("si", playing.currentTurn);
          Message msg = new Message();
          msg.obj = sendObj;
          msg.what = 19;
          Playing.cardsHolder.sendMessage(msg);
        } catch (JSONException e) {
          e.printStackTrace();
          return;
        }
        return;
      case 1:
        ((PlayerData) GameUtils.cacheMap.get(0)).cards = CardView.sortCards(((PlayerData) GameUtils.cacheMap.get(0)).cards, 0);
        playing.runAndWait();
        return;
      case 2:
        // Compute the card scale only once the screen sizes give a usable value
        if (Float.isInfinite(playing.cardScale2) || Float.isNaN(playing.cardScale2)) {
          if (Float.isInfinite(playing.cardScale) || Float.isNaN(playing.cardScale) || playing.cardScale == 0.0f) {
            if (playing.cardHeight == 0 || playing.cardHeight3 == 0) {
              playing.cardHeight = playing.getScaledOffset(playing.baseHeight);
              // The baseHeight factors cancel, leaving scaleFactor times cardHeight truncated to
              // int; for example, 0.7 × 100 gives 70.
              playing.cardWidth = (int) ((playing.scaleFactor * ((double) playing.baseHeight) * ((double) playing.cardHeight)) / playing.baseHeight);
              playing.cardHeight3 = playing.getScaledOffset(playing.baseWidth);
              playing.cardHeight2 = (int) ((playing.scaleFactor * ((double) playing.baseWidth) * ((double) playing.cardHeight3)) / playing.baseWidth);
            }
            // For example, cardHeight 150 and cardHeight3 100 give 1.5 × 0.9 = 1.35.
            playing.cardScale = (((float) playing.cardHeight) / ((float) playing.cardHeight3)) * 0.9f;
          }
          if (GamePreferences.isGroupMode()) {
            // With cardScale 1.35, group mode gives 1/1.35 × 1.35 = 1.0, while the other branch
            // gives about 1.11.
            playing.cardScale2 = (1.0f / playing.cardScale) * 1.35f;
          } else {
            playing.cardScale2 = (1.0f / playing.cardScale) * 1.5f;
          }
          // A zero or NaN cardScale makes the result infinite or NaN; 1.01 is used instead.
          if (Float.isInfinite(playing.cardScale2) || Float.isNaN(playing.cardScale2)) {
            playing.cardScale2 = 1.01f;
          }
          return;
        }
        return;
      case 3:
        // The old group views are cleared first so that a rebuild does not stack duplicates.
        playing.groupViews.clear();
        ((FrameLayout) playing.findViewById(R.id.frm_GroupLayout)).removeAllViews();
        float offset = (playing.cardWidth * playing.cardScale) - ScaleUtil.scaleSize(2, 719);
        if (playing.gameMode == 3) {
          // Integer division drops a remainder; 9 cards give 3 groups, each placed at its own
          // three positions.
          int totalGroups = ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() / 3;
          float[] positions = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
          for (int i = 0; i < totalGroups; i++) {
            // Group i spans from the position of card i*3 to that of card i*3+2, with the end
            // pushed right by offset.
            playing.addGroupView(positions[i * 3], positions[(i * 3) + 2] + offset, i);
          }
        } else {
          // Here the last group holds four cards. For example, 13 cards give (13-4)/3 = 3: groups
          // 0 to 2 cover cards 0–8, and group 3 spans the last four positions, 9 to 12.
          int totalGroups = (((PlayerData) GameUtils.cacheMap.get(0)).cards.size() - 4) / 3;
          float[] positions = playing.computeCardPositions(((PlayerData) GameUtils.cacheMap.get(0)).cards.size());
          for (int i = 0; i <= totalGroups; i++) {
            if (i == totalGroups) {
              playing.addGroupView(positions[positions.length - 4], positions[positions.length - 1] + offset, i);
            } else {
              playing.addGroupView(positions[i * 3], positions[(i * 3) + 2] + offset, i);
            }
          }
        }
        // Cards are dealt into place before the groups are arranged.
        playing.animateCardDeal(0, false);
        playing.arrangeGroups();
        return;
      case 4:
        playing.frameLayout.setVisibility(View.GONE);
        return;
      case 5:
        playing.startRound();
        return;
      case 6:
        playing.startRound();
        return;
      case 7:
        Playing.beginRound(playing);
        return;
      case 8:
        Playing.beginRound(playing);
        return;
      case 9:
        // INITIAL_AMOUNT is reset and a dealer is drawn with ScaleUtil.randomInt(4) before the
        // round begins.
        GameUtils.INITIAL_AMOUNT = 0L;
        playing.dealerSeat2 = ScaleUtil.randomInt(4);
        Playing.beginRound(playing);
        return;
      case 10:
        // Mode 3 uses the _9card copies of the chest views; both branches show the chest timer and
        // "collect now" text and the coin value for betIndex.
        if (playing.gameMode == 3) {
          ((ImageView) playing.findViewById(R.id.iv_magicBox_9card)).setImageResource(R.drawable.mc_iv_icn_ad);
          playing.findViewById(R.id.tvChestTime_9card).setVisibility(View.VISIBLE);
          ViewHelpers.setPlayingVisibilities(playing, R.id.tv_CollectNow_9card, View.VISIBLE, R.id.mc_tv_Collect_9card, View.GONE);
          ((TextView) playing.findViewById(R.id.tv_mc_coin_value_9card)).setText(GameUtils.formatAmount(HomeScreen.coinValues[playing.betIndex], true));
        } else {
          ((ImageView) playing.findViewById(R.id.iv_magicBox)).setImageResource(R.drawable.mc_iv_icn_ad);
          playing.findViewById(R.id.tvChestTime).setVisibility(View.VISIBLE);
          ViewHelpers.setPlayingVisibilities(playing, R.id.tv_CollectNow, View.VISIBLE, R.id.mc_tv_Collect, View.GONE);
          ((TextView) playing.findViewById(R.id.tv_mc_coin_value)).setText(GameUtils.formatAmount(HomeScreen.coinValues[playing.betIndex], true));
        }
        return;
      case 11:
        Playing.autoWinActive = false;
        // A new round with a fresh dealer starts only when the coins are at least
        // lastActionTime; otherwise a dialog or leaving follows.
        if (GamePreferences.getCoins() >= playing.lastActionTime) {
          playing.dealerSeat2 = ScaleUtil.randomInt(4);
          playing.incrementPlayCount();
          Playing.beginRound(playing);
        } else {
          // When countPointSteps gives a positive amount, a MenuDialog offers that many diamonds,
          // and its dismissal is handled by PlayingDismissListener with code 2. Otherwise the
          // round is marked over and a win dialog is flagged before exiting.
          int displayAmount = GameUtils.countPointSteps(playing.lastActionTime);
          if (displayAmount > 0) {
            MenuDialog dialog = new MenuDialog(playing);
            dialog.setDiamonds(displayAmount);
            dialog.setDismissCallback(new PlayingDismissListener(playing, playing.lastActionTime, 2));
          } else {
            GameUtils.isRoundOver = true;
            HomeScreen.pendingWinDialog = true;
            playing.exitGame();
          }
        }
        return;
      case 12:
        Playing.animateDealerIcon(playing, false);
        return;
      case 13:
        // Step the dealer seat back, wrapping from 0 to 3
        if (playing.dealerSeat2 == 0) {
          playing.dealerSeat2 = 3;
        } else {
          playing.dealerSeat2 -= 1;
        }
        // The turn goes to the new dealer seat, except that dealer 0 gives turn 3. For example,
        // dealer 1 steps back to 0, so the turn becomes 3.
        if (playing.dealerSeat2 == 0) {
          playing.currentTurn = 3;
        } else {
          playing.currentTurn = playing.dealerSeat2;
        }
        return;
      case 14:
        playing.startDealing();
        return;
      case 15:
        playing.animateCardsIn(0);
        Playing.animateCardsToCenter(playing);
        // A dealer seat of -1 skips the marker. Only seat 0 makes its own icon visible; the other
        // seats only supply a position, and dest1 stays at 0,0 if none matches.
        if (playing.dealerSeat2 > -1) {
          int[] dest1 = new int[2];
          playing.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.INVISIBLE);
          if (playing.dealerSeat2 == 0) {
            playing.findViewById(R.id.tvUserBottomDealericon).getLocationInWindow(dest1);
            playing.findViewById(R.id.tvUserBottomDealericon).setVisibility(View.VISIBLE);
            playing.findViewById(R.id.tvUserBottomDealericon).bringToFront();
            playing.centerMarker.setVisibility(View.INVISIBLE);
          } else if (playing.dealerSeat2 == GameUtils.PHASE_1) {
            playing.findViewById(R.id.tvUserLeftDealericon).getLocationInWindow(dest1);
          } else if (playing.dealerSeat2 == GameUtils.PHASE_3) {
            playing.findViewById(R.id.tvUserRightDealericon).getLocationInWindow(dest1);
          } else if (playing.dealerSeat2 == GameUtils.PHASE_2) {
            playing.findViewById(R.id.tvUserTopDealericon).getLocationInWindow(dest1);
          }
          playing.centerMarker.setLayoutParams(new FrameLayout.LayoutParams(playing.getScaledOffset(30), playing.getScaledOffset(30)));
          playing.centerMarker.setX(dest1[0]);
          // When adsEnabled is set, the marker is raised by getTopOffset from the icon's window
          // position.
          if (playing.adsEnabled) {
            playing.centerMarker.setY(dest1[1] - playing.getTopOffset());
          } else {
            playing.centerMarker.setY(dest1[1]);
          }
        }
        return;
      default:
        // Auto-sort counts as locked until the AUTO_SORT_UNLOCKED preference is true; while
        // locked, the ad-marked button and icon are shown.
        if (GamePreferences.prefs.getBoolean(PrefKeys.AUTO_SORT_UNLOCKED, false)) {
          ((ImageView) playing.findViewById(R.id.btnautoSort)).setImageResource(R.drawable.new_re_btn_auto_sort);
          playing.findViewById(R.id.iv_ad_icn_g_sort).setVisibility(View.GONE);
        } else {
          ((ImageView) playing.findViewById(R.id.btnautoSort)).setImageResource(R.drawable.new_re_btn_auto_sort_ad);
          playing.findViewById(R.id.iv_ad_icn_g_sort).setVisibility(View.VISIBLE);
        }
        return;
    }
  }
}
