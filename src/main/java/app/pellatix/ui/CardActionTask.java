/*
 * Each instance runs one UI step of the 29 card game on a Playing29Card screen, picked by the
 * integer action code given at construction, and each case reads the activity's state as it is
 * when run() executes. Depending on the code it shows the call-double or re-double prompt, toggles
 * the undo and lock icons, animates the highest bidder's card or the trump card, puts the hand and
 * centre cards back in place, hides bid labels, sends messages through Playing29Card.activeDialog,
 * or picks the next bidding seat through playBidTurn. Animation endings are passed to
 * DoubleCollectClickListener and AnimationEndListener, which receive this task or the activity.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.cards.CardView;
import app.cards.PlayerData;
import app.core.DispatchRunnable;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

/**
 * Both fields are final, so a different step needs a new instance rather than a changed code.
 */
public final class CardActionTask implements Runnable {
   public CardActionTask(Playing29Card activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * Selects the branch of run(); a code without its own case falls to the default bid-turn rule.
    */
   public final int action;
   /**
    * Screen whose views and fields every branch reads or changes.
    */
   public final Playing29Card activity;

   @Override
   public void run() {
      // Codes 0 to 28 have cases; any other code reaches the default, which gives the bid turn to
      // the top seat with flag 0 when the right seat is current and flag 1 otherwise.
      switch (action) {
         case 0:
            showCallDoubleDialog(activity);
            break;
         case 1:
            Playing29Card.showRedoubleDialog(activity, "OPPONENT CALLED DOUBLE,\nWOULD YOU LIKE TO CALL RE-DOUBLE?", 0);
            break;
         case 2:
            // While animating, undo and the two lock icons are set to GONE, so they take no space
            // and get no touches; they come back as soon as a run finds animating false.
            if (activity.animating) {
               activity.findViewById(R.id.mi_pl_btn_undo).setVisibility(View.GONE);
               activity.findViewById(R.id.mi_iv_lock_remaining_card).setVisibility(View.GONE);
               activity.findViewById(R.id.mi_iv_lock_history).setVisibility(View.GONE);
            } else {
               activity.findViewById(R.id.mi_pl_btn_undo).setVisibility(View.VISIBLE);
               activity.findViewById(R.id.mi_iv_lock_remaining_card).setVisibility(View.VISIBLE);
               activity.findViewById(R.id.mi_iv_lock_history).setVisibility(View.VISIBLE);
            }
            break;
         case 3:
            this.animateBidCardToCenter(activity);
            break;
         case 4:
            this.animateTrumpCardToSlot(activity);
            break;
         case 5:
            Playing29Card.startDealAnimation(activity);
            break;
         case 6:
            restoreCardPositions(activity);
            break;
         case 7: {
            // a bot with a strong enough hand plays it alone, and its partner sits the hand out
            int seat;
            // The left seat is checked first, so when both left and right hands count as strong,
            // only the right seat is eliminated and the left bot plays alone.
            if (Playing29Card.isStrongHand(Playing29Card.SEAT_LEFT)) {
               seat = Playing29Card.SEAT_RIGHT;
            } else if (Playing29Card.isStrongHand(Playing29Card.SEAT_RIGHT)) {
               seat = Playing29Card.SEAT_LEFT;
            } else {
               seat = -1;
            }

            // With no bot playing alone the single hand prompt is posted at once; otherwise it
            // waits 1200 ms so the sitting-out badge can play out first.
            int delay = 0;
            if (seat != -1) {
               Playing29Card.eliminateSeat(activity, seat);
               delay = 1200;
            }

            Handler handler = activity.handler;
            // With a null handler the single-hand prompt is never posted, though any seat
            // elimination above has already happened.
            if (handler != null) {
               // DispatchRunnable kind 17 asks the user about a single hand.
               handler.postDelayed(new DispatchRunnable(this, 17), delay);
            }
            break;
         }
         case 8:
            sendSeatIndex(activity);
            break;
         case 9:
            Playing29Card.resumeGame(activity);
            break;
         // Cases 10, 11 and 12 each hide one bottom label together with the round message, leaving
         // the other labels as they are.
         case 10:
            activity.bottomBidText.setVisibility(View.INVISIBLE);
            activity.roundMessage.setVisibility(View.INVISIBLE);
            break;
         case 11:
            activity.bottomBidView.setVisibility(View.INVISIBLE);
            activity.roundMessage.setVisibility(View.INVISIBLE);
            break;
         case 12:
            activity.bottomPointsLabel.setVisibility(View.INVISIBLE);
            activity.roundMessage.setVisibility(View.INVISIBLE);
            break;
         case 13:
            // handsShown is set before the deal starts; apart from that, this case does the same
            // as cases 5 and 17.
            activity.handsShown = true;
            Playing29Card.startDealAnimation(activity);
            break;
         case 14:
            // Turns the magic box back to its ad state: ad icon, timer and collect-now shown, the
            // plain collect label hidden.
            ImageView magicBox = (ImageView)activity.findViewById(R.id.iv_magicBox29);
            magicBox.setImageResource(R.drawable.mc_iv_icn_ad);
            activity.findViewById(R.id.tvChestTime29).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.tv_CollectNow29).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.mc_tv_Collect29).setVisibility(View.GONE);
            TextView coinValue = (TextView)activity.findViewById(R.id.tv_mc_coin_value29);
            // The coin amount is read at index roundCount, so roundCount must be a valid index
            // into HomeScreen.coinValues or this line throws.
            coinValue.setText(GameUtils.formatAmount(HomeScreen.coinValues[activity.roundCount], true));
            break;
         case 15:
            activity.roundMessage.setVisibility(View.INVISIBLE);
            break;
         case 16:
            Playing29Card.showResultDialog(activity, true);
            break;
         case 17:
            Playing29Card.startDealAnimation(activity);
            break;
         case 18:
            // The UI is refreshed before the result dialog opens with false; case 16 opens it with
            // true and no refresh.
            activity.refreshOnUiThread();
            Playing29Card.showResultDialog(activity, false);
            break;
         case 19:
            activity.roundMessage.setVisibility(View.INVISIBLE);
            // An empty JSON object is the payload of message 38; activeDialog is used with no null
            // check, so it must already be set.
            JSONObject data = new JSONObject();
            Message message = new Message();
            message.obj = data;
            message.what = 38;
            Playing29Card.activeDialog.sendMessage(message);
            break;
         case 20:
            activity.playBidTurn(Playing29Card.SEAT_TOP, 1);
            break;
         case 21:
            activity.playBidTurn(Playing29Card.SEAT_TOP, 1);
            break;
         case 22:
            activity.playBidTurn(0, 0);
            break;
         case 23:
            activity.playBidTurn(Playing29Card.SEAT_LEFT, 0);
            break;
         case 24:
            activity.playBidTurn(Playing29Card.SEAT_TOP, 0);
            break;
         case 25:
            activity.playBidTurn(Playing29Card.SEAT_TOP, 1);
            break;
         case 26:
            // Seat 0 always bids next; the flag is 1 only when seat 0 is itself the current seat.
            if (activity.currentSeat == 0) {
               activity.playBidTurn(0, 1);
            } else {
               activity.playBidTurn(0, 0);
            }
            break;
         case 27: {
            // The left seat always bids next; the flag is 0 unless the current seat is 0 or the
            // left seat. For example, a current seat of SEAT_TOP gives flag 0.
            int currentSeat = activity.currentSeat;
            if (currentSeat != 0 && currentSeat != Playing29Card.SEAT_LEFT) {
               activity.playBidTurn(Playing29Card.SEAT_LEFT, 0);
            } else {
               activity.playBidTurn(Playing29Card.SEAT_LEFT, 1);
            }
            break;
         }
         case 28: {
            // choose the next bidding turn from the bids made so far
            int rightBid = activity.rightBid;
            // Only the right seat still bids: seat 0 bids next, with flag 1 when seat 0 is
            // current.
            if (rightBid != -1 && activity.leftBid == -1 && activity.topBid == -1) {
               if (activity.currentSeat == 0) {
                  activity.playBidTurn(0, 1);
               } else {
                  activity.playBidTurn(0, 0);
               }
            } else if (rightBid != -1 && activity.topBid == -1 && activity.isWaiting) {
               activity.playBidTurn(Playing29Card.SEAT_LEFT, 1);
            } else {
               boolean isWaiting = activity.isWaiting;
               // Only when waiting and top has bid: seat 0 goes if left is still at -1, else the
               // left seat; any other state, including not waiting, gives the turn to the top
               // seat. For example rightBid -1, topBid 18, leftBid -1 while waiting gives seat 0
               // with flag 1.
               if (isWaiting && activity.topBid != -1 && activity.leftBid == -1) {
                  activity.playBidTurn(0, 1);
               } else if (isWaiting && activity.topBid != -1) {
                  activity.playBidTurn(Playing29Card.SEAT_LEFT, 1);
               } else {
                  activity.playBidTurn(Playing29Card.SEAT_TOP, 1);
               }
            }
            break;
         }
         default:
            if (activity.currentSeat == Playing29Card.SEAT_RIGHT) {
               activity.playBidTurn(Playing29Card.SEAT_TOP, 0);
            } else {
               activity.playBidTurn(Playing29Card.SEAT_TOP, 1);
            }
      }

   }

   /**
    * Moves a face-down card from the highest bidder's seat view onto the centre trump-card spot
    * over 500 ms. All four seat views are cleared first, so only the bidder's view shows a card
    * back. A highestBidSeat matching none of the four seats leaves all coordinates at zero and
    * starts no animation.
    */
   private void animateBidCardToCenter(Playing29Card activity) {
      int[] centerLocation = new int[2];
      int[] startLocation = new int[2];
      int fromX;
      int fromY;
      int toX;
      int toY;
      activity.bottomSeatImage.setImageResource(0);
      activity.ivOverlay.setImageResource(0);
      activity.leftThrowCard.setImageResource(0);
      activity.handImage.setImageResource(0);
      // Both ends use screen coordinates, so the offset is right even though the views may sit in
      // different parents.
      activity.findViewById(R.id.ivCenterTrumpCard).getLocationOnScreen(centerLocation);
      if(activity.highestBidSeat == 0) {
         activity.bottomSeatImage.getLocationOnScreen(startLocation);
         activity.bottomSeatImage.setImageResource(Playing29Card.getCardBackResource(false));
         fromX = startLocation[0];
         fromY = startLocation[1];
         toX = centerLocation[0];
         toY = centerLocation[1];
      } else if(activity.highestBidSeat == Playing29Card.SEAT_RIGHT) {
         activity.ivOverlay.getLocationOnScreen(startLocation);
         activity.ivOverlay.setImageResource(Playing29Card.getCardBackResource(false));
         fromX = startLocation[0];
         fromY = startLocation[1];
         toX = centerLocation[0];
         toY = centerLocation[1];
      } else if(activity.highestBidSeat == Playing29Card.SEAT_LEFT) {
         activity.leftThrowCard.getLocationOnScreen(startLocation);
         activity.leftThrowCard.setImageResource(Playing29Card.getCardBackResource(false));
         fromX = startLocation[0];
         fromY = startLocation[1];
         toX = centerLocation[0];
         toY = centerLocation[1];
      } else if(activity.highestBidSeat == Playing29Card.SEAT_TOP) {
         activity.handImage.getLocationOnScreen(startLocation);
         activity.handImage.setImageResource(Playing29Card.getCardBackResource(false));
         fromX = startLocation[0];
         fromY = startLocation[1];
         toX = centerLocation[0];
         toY = centerLocation[1];
      } else {
         toY = 0;
         fromY = 0;
         fromX = 0;
         toX = 0;
      }

      // TranslateAnimation offsets are relative to the view's own position, hence target minus
      // start: a card at (100, 800) going to (500, 400) moves by (400, -400). With fill-after
      // false the view snaps back once the move ends.
      TranslateAnimation translate = new TranslateAnimation(0.0F, (float)(-fromX + toX), 0.0F, (float)(-fromY + toY));
      translate.setFillAfter(false);
      translate.setDuration(500L);
      RotateAnimation rotate = new RotateAnimation(0.0F, 0, 1, 0.5F, 1, 0.5F);
      rotate.setDuration(500L);
      rotate.setFillAfter(false);
      // true makes the set's children share one interpolator.
      AnimationSet set = new AnimationSet(true);
      set.addAnimation(rotate);
      set.addAnimation(translate);
      set.setFillAfter(false);
      set.setDuration(500L);
      // The flip animation gets listener code 0; index 1 of the set is the translate, added after
      // the rotate, and it gets listener code 1 for the end of the move.
      activity.cardFlipAnim.setAnimationListener(new DoubleCollectClickListener(activity, 0));
      ((Animation)set.getAnimations().get(1)).setAnimationListener(new DoubleCollectClickListener(activity, 1));
      // The bidder's seat is matched again to choose which view runs the set; bringToFront keeps
      // the moving card drawn above the other cards.
      if(activity.highestBidSeat == 0) {
         activity.bottomSeatImage.setImageResource(Playing29Card.getCardBackResource(false));
         activity.bottomSeatImage.bringToFront();
         activity.bottomSeatImage.startAnimation(set);
      } else if(activity.highestBidSeat == Playing29Card.SEAT_RIGHT) {
         activity.ivOverlay.setImageResource(Playing29Card.getCardBackResource(false));
         activity.ivOverlay.bringToFront();
         activity.ivOverlay.startAnimation(set);
      } else if(activity.highestBidSeat == Playing29Card.SEAT_LEFT) {
         activity.leftThrowCard.setImageResource(Playing29Card.getCardBackResource(false));
         activity.leftThrowCard.bringToFront();
         activity.leftThrowCard.startAnimation(set);
      } else if(activity.highestBidSeat == Playing29Card.SEAT_TOP) {
         activity.handImage.setImageResource(Playing29Card.getCardBackResource(false));
         activity.handImage.bringToFront();
         activity.handImage.startAnimation(set);
      }
   }

   /**
    * Scales animatedTrumpCard back to 1.0 over 300 ms, then moves it to trump_image's window
    * position over 500 ms. The move set is not started here; it is handed to the scale set's end
    * listener (code 0), and the move's own end listener (code 1) gets the target location.
    */
   private void animateTrumpCardToSlot(Playing29Card activity) {
      // A single-value ofFloat animates from the card's current scale to 1.0.
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.animatedTrumpCard, View.SCALE_X, new float[]{1.0F});
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.animatedTrumpCard, View.SCALE_Y, new float[]{1.0F});
      AnimatorSet scaleSet = new AnimatorSet();
      scaleSet.playTogether(scaleX, scaleY);
      scaleSet.setDuration(300L);
      int[] location = new int[2];
      // Window coordinates of the trump slot become the card's final X and Y.
      activity.findViewById(R.id.trump_image).getLocationInWindow(location);
      ObjectAnimator moveX = ObjectAnimator.ofFloat(activity.animatedTrumpCard, View.X, new float[]{(float)location[0]});
      ObjectAnimator moveY = ObjectAnimator.ofFloat(activity.animatedTrumpCard, View.Y, new float[]{(float)location[1]});
      // Kept on the card, so a new round or an undo cancels the move before taking the card away.
      activity.animatedTrumpCard.setTag(moveX);
      AnimatorSet moveSet = new AnimatorSet();
      moveSet.playTogether(moveX, moveY);
      moveSet.setDuration(500L);
      scaleSet.addListener(new AnimationEndListener(0, this, moveSet));
      scaleSet.start();
      moveSet.addListener(new AnimationEndListener(1, this, location));
   }

   /**
    * Puts every card back in its place without animation: the bottom hand is fanned along a curve,
    * each centre card goes onto its seat's marker view, and the trump and centre card views snap
    * to their frames. A failure in the hand part is caught and printed, so the centre and trump
    * cards are still placed.
    */
   private void restoreCardPositions(Playing29Card activity) {
      // Key 0 in GameUtils.cacheMap holds the bottom seat's PlayerData.
      Integer bottomSeat = 0;
      try {
         int screenHeight = GamePreferences.getScreenHeight();
         // curveIndex is the hand size minus one and picks the row of sequenceOffsets and
         // sequenceSpacings for that many cards; an empty hand gives -1, but the loop then never
         // runs.
         int curveIndex = ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size() - 1;
         int size = ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.size();
         float[] positions = activity.computeCardPositions(size);
         for (int index = 0; index < size; index++) {
            CardView card = (CardView) ((PlayerData) GameUtils.cacheMap.get(bottomSeat)).cards.get(index);
            card.setVisibility(View.VISIBLE);
            card.updateImage();
            card.bringToFront();
            card.setTag(card.getCardId());
            int cardWidth = activity.cardWidth;
            // the hand is laid out on a curve above the bottom of the screen
            float y = screenHeight - (cardWidth * 1.36F + Playing29Card.sequenceOffsets[curveIndex][index] * cardWidth / activity.cardPadding);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(card,
                  PropertyValuesHolder.ofFloat(View.X, positions[index]),
                  PropertyValuesHolder.ofFloat(View.Y, y),
                  PropertyValuesHolder.ofFloat(View.ROTATION, Playing29Card.sequenceSpacings[curveIndex][index]));
            // The duration works out to 0 ms, so each card jumps straight to its place.
            animator.setDuration((long) (0 * 0.6F));
            animator.start();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      float scale = activity.cardScale;
      LinkedHashMap centerCards = activity.seatCards;
      // seatCards maps a seat number to the card that seat put in the centre; each card gets the
      // shared scale and tilt, then the X and Y of that seat's marker view.
      for (Integer seat : (Set<Integer>) centerCards.keySet()) {
         Log.d(activity.logTag, "drawCenterFourCard:" + seat);
         CardView card = (CardView) centerCards.get(seat);
         card.setScaleX(scale);
         card.setScaleY(scale);
         if (Build.VERSION.SDK_INT == 33) {
            card.setLayerType(View.LAYER_TYPE_HARDWARE, null);
         }
         card.setRotationX(activity.cardRotationX);
         // A key that matches none of the four seats keeps its old position but is still made
         // visible.
         if (seat.intValue() == 0) {
            card.setX(activity.findViewById(R.id.ivUserBottomThrownCenterCard).getX());
            card.setY(activity.findViewById(R.id.ivUserBottomThrownCenterCard).getY());
         } else if (seat.intValue() == Playing29Card.SEAT_LEFT) {
            card.setX(activity.findViewById(R.id.ivUserLeftThrownCenterCard).getX());
            card.setY(activity.findViewById(R.id.ivUserLeftThrownCenterCard).getY());
         } else if (seat.intValue() == Playing29Card.SEAT_TOP) {
            card.setX(activity.findViewById(R.id.ivUserTopThrownCenterCard).getX());
            card.setY(activity.findViewById(R.id.ivUserTopThrownCenterCard).getY());
         } else if (seat.intValue() == Playing29Card.SEAT_RIGHT) {
            card.setX(activity.findViewById(R.id.ivUserRightThrownCenterCard).getX());
            card.setY(activity.findViewById(R.id.ivUserRightThrownCenterCard).getY());
         }
         card.setVisibility(View.VISIBLE);
         card.updateImage();
      }

      // The trump card is set to full size at trump_image's window spot, the same end state
      // animateTrumpCardToSlot animates to.
      if (activity.animatedTrumpCard != null) {
         int[] location = new int[2];
         activity.findViewById(R.id.trump_image).getLocationInWindow(location);
         activity.animatedTrumpCard.setScaleX(1.0F);
         activity.animatedTrumpCard.setScaleY(1.0F);
         activity.animatedTrumpCard.setX(location[0]);
         activity.animatedTrumpCard.setY(location[1]);
      }
      if (activity.centerCardView != null) {
         int[] location = new int[2];
         activity.findViewById(R.id.frmTrump).getLocationInWindow(location);
         // Both centre views are placed 10 and 12 scaled units left of and above frmTrump's
         // corner.
         activity.centerCardView.setX(location[0] - Playing29Card.scaleSize(10));
         activity.centerCardView.setY(location[1] - Playing29Card.scaleSize(12));
      }
      if (activity.currentCard != null) {
         int[] location = new int[2];
         activity.findViewById(R.id.frmTrump).getLocationInWindow(location);
         activity.currentCard.setX(location[0] - Playing29Card.scaleSize(10));
         activity.currentCard.setY(location[1] - Playing29Card.scaleSize(12));
      }
   }

	/**
	 * Builds the dialog from the singlehandplaying layout that asks whether to call double. Every
	 * size comes from scaleSize of a base height, and each width keeps a fixed ratio to that
	 * height. YES is handled by DoubleBidClickListener and NO by CancelBidClickListener, and both
	 * get the dialog.
	 */
	private void showCallDoubleDialog(Playing29Card activity){
		x4_2.f(activity).r(x4_2.m);
		Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.singlehandplaying);
		// Not cancelable, so back presses and taps outside can't skip the choice; only the two
		// buttons answer it.
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.ScalePopupAnimation;

		int mainHeight = Playing29Card.scaleSize(220);
		FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
		// Width keeps the 361:220 ratio to the height and the bottom margin is 40/220 of it; with
		// scaleSize(220) = 330, integer division gives width 541 and margin 60.
		mainParams.width = mainHeight * 361 / 220;
		mainParams.height = mainHeight;
		mainParams.bottomMargin = mainHeight * 40 / 220;

		int frameHeight = Playing29Card.scaleSize(200);
		FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_main).getLayoutParams();
		frameParams.width = frameHeight * 345 / 200;
		frameParams.height = frameHeight;

		TextView title = (TextView) dialog.findViewById(R.id.tv_title);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(15));
		title.setTypeface(GamePreferences.boldTypeface);
		title.setText("CALL DOUBLE");

		int contentHeight = Playing29Card.scaleSize(100);
		FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
		contentParams.width = contentHeight * 260 / 100;
		contentParams.height = contentHeight;
		contentParams.bottomMargin = contentHeight * 25 / 100;

		TextView messageText = (TextView) dialog.findViewById(R.id.DialogtMessage);
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(17));
		messageText.setTypeface(GamePreferences.boldTypeface);
		messageText.setText("WOULD YOU LIKE TO CALL DOUBLE?");

		int headerHeight = Playing29Card.scaleSize(46);
		FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.frm_haderTitle).getLayoutParams();
		headerParams.width = headerHeight * 240 / 46;
		headerParams.height = headerHeight;

		((FrameLayout.LayoutParams) dialog.findViewById(R.id.linbtn).getLayoutParams()).bottomMargin = Playing29Card.scaleSize(17);

		int buttonHeight = Playing29Card.scaleSize(52);
		LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.YES).getLayoutParams();
		// Both buttons share one size, 125 wide for every 52 high.
		int buttonWidth = buttonHeight * 125 / 52;
		yesParams.width = buttonWidth;
		yesParams.height = buttonHeight;
		LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) dialog.findViewById(R.id.NO).getLayoutParams();
		noParams.width = buttonWidth;
		noParams.height = buttonHeight;

		Button noButton = (Button) dialog.findViewById(R.id.NO);
		noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(15));
		noButton.setTypeface(GamePreferences.boldTypeface);
		noButton.setText("NO");
		Button yesButton = (Button) dialog.findViewById(R.id.YES);
		yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Playing29Card.scaleSize(15));
		yesButton.setTypeface(GamePreferences.boldTypeface);
		yesButton.setText("YES");
		yesButton.setVisibility(View.VISIBLE);
		noButton.setVisibility(View.VISIBLE);
		yesButton.setOnClickListener(new DoubleBidClickListener(activity, dialog));
		noButton.setOnClickListener(new CancelBidClickListener(activity, dialog));

		// While the activity is finishing the dialog is never shown and the method ends with
		// nothing else changed.
		if (!activity.isFinishing() && !dialog.isShowing()) {
			// show without focus so the dialog keeps the activity's system UI flags
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.show();
			// System UI flags are copied while the window still can't take focus; clearing the
			// flag afterwards lets the dialog take focus again.
			dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			activity.overridePendingTransition(R.anim.scale_alpha_in, 0);
		}
	}

   /**
    * Sends the current bidRound under key "si" as message 20 to Playing29Card.activeDialog; on a
    * JSON error the trace is printed and nothing is sent.
    */
   private void sendSeatIndex(Playing29Card activity) {
      JSONObject data = new JSONObject();
      try {
         data.put("si", activity.bidRound);
         Message message = new Message();
         message.what = 20;
         message.obj = data;
         Playing29Card.activeDialog.sendMessage(message);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
}
