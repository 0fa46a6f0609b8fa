package Playing29;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.pellatix.anim.AnimationStepListener;
import app.cards.CardView;
import app.cards.PlayerData;
import com.google.android.gms.internal.ads.i10;
import easing.EaseInterpolator;
import app.achievement.GameUtils;
import app.popup.AlertPopup;
import app.pellatix.ui.CardAnimListener;
import app.pellatix.ui.CardSequenceListener;
import app.pellatix.ui.PlayingTask;
import app.pellatix.ui.ThrowAnimationListener;
import util.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import utility.GamePreferences;

public class Playing29Card extends Activity implements View.OnClickListener {

    // Seat indices; 0 is the bottom player.
    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;
    public ImageView centerCardView;
    public CardView currentCard;
    public ImageView pileMarkerTop;
    public ImageView bottomDealerIcon;
    public ImageView pileMarkerRight;
    public ImageView leftDealerIcon;
    public ImageView bottomCardView;
    public ViewPager historyPager;
    public AlertPopup alertPopup;
    public ImageView pileMarkerIcon;
    public ImageView avatarPileMarker;
    public int cardPadding;
    public ImageView deckIcon;
    public int cardWidth;
    public ImageView bottomSeatImage;
    public int cardHeight;
    public ImageView ivOverlay;
    public ImageView handImage;
    public ImageView leftThrowCard;
    public ImageView animatedIcon;
    public View[] avatarViews;
    public FrameLayout trumpBanner;
    public boolean isActive = true;
    public final ArrayList trickCards = new ArrayList<>();
    public int rightInitialBid = 0;
    public int bidPhase = 0;
    public boolean gameEnded;
    public int currentBid;
    public boolean hasWinner;
    public boolean isFinished;
    public boolean doubleCalled;
    public boolean bottomHasPoints;
    public boolean declared;
    public boolean bidsComplete;
    public boolean roundOver;
    public int bidCount;
    public int currentSeat;
    public final float cardRotationX;
    public Scheduler handler;
    public final ArrayList deckList;
    public final ArrayList cardList;
    public boolean handsShown;
    public final ArrayList pendingCards;
    public boolean cardsReady;
    public int playerCount;
    public String selectedCard;
    public int delayMillis;
    public int cardSuitIndex;
    public final boolean[] playerPassed;
    public final float cardScale;

    // Flips the trump card face up and moves it onto the pile; returns the delay to wait afterwards.
    public static int revealTrumpCard(Playing29Card activity, int delayMode) {
        ArrayList cards = activity.cardList;
        // Exactly four players skips the flip and move entirely and hands over to PlayingTask 3
        // after 100 ms, returning a delay of 0.
        if (activity.playerCount != 4) {
            activity.currentCard.setRotationY(180.0F);
            activity.currentCard.setVisibility(View.VISIBLE);
            activity.currentCard.bringToFront();
            activity.currentCard.invalidate();
            if (activity.playerCount == 0) {
                // selectedCard must be present in cardList as "suit-rank", for example "H-10"; if
                // it is missing indexOf returns -1 and get throws, and a rank that is not an
                // integer makes parseInt throw.
                String[] parts = ((String) cards.get(cards.indexOf(activity.selectedCard))).split("-");
                CardView parsedCard = new CardView(activity);
                parsedCard.setSuit(parts[0]);
                parsedCard.setRank(Integer.parseInt(parts[1]));
                activity.cardSuitIndex = parsedCard.getSuitInt();
            }
            // The hardware layer is set only on API level 33, here and for the other card
            // animations below.
            if (Build.VERSION.SDK_INT == 33) {
                activity.currentCard.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            CardView trumpCard = activity.currentCard;
            Property property = View.ROTATION_Y;
            // The flip runs from 180 to 90 degrees and then from 90 to 0, so the face can be
            // swapped at the halfway point where the card is edge-on.
            Animator flipOut = ObjectAnimator.ofFloat(trumpCard, property, new float[]{180.0F, 90.0F}).setDuration(200L);
            ObjectAnimator flipIn = ObjectAnimator.ofFloat(activity.currentCard, property, new float[]{0.0F}).setDuration(200L);
            AnimatorSet flipSet = new AnimatorSet();
            // The set's 500 ms duration overrides the 200 ms given to each child, so each half of
            // the flip takes 500 ms.
            flipSet.setDuration(500L);
            flipSet.play(flipOut).before(flipIn);
            flipOut.addListener(new CardAnimListener(activity, 0));
            flipSet.addListener(new CardAnimListener(activity, 1));
            AnimatorSet moveSet = new AnimatorSet();
            moveSet.setDuration(1200L);
            moveSet.playTogether(ObjectAnimator.ofFloat(activity.currentCard, View.X,
                    new float[]{activity.findViewById(com.dorlario.pellatix.R.id.ivPile).getX()}),
                    ObjectAnimator.ofFloat(activity.currentCard, View.Y,
                    new float[]{activity.findViewById(com.dorlario.pellatix.R.id.ivPile).getY()}),
                    ObjectAnimator.ofFloat(activity.currentCard, View.SCALE_Y, new float[]{1.0F}),
                    ObjectAnimator.ofFloat(activity.currentCard, View.SCALE_X, new float[]{1.0F}));
            moveSet.setInterpolator(new EaseInterpolator(2));
            // The move starts at once; the flip set is passed to AnimationStepListener, which is
            // added after start, so the move must not finish synchronously.
            moveSet.start();
            moveSet.addListener(new AnimationStepListener(flipSet, 4));
            // delayMode 0 returns no wait; any other value picks a delay from the pass flags.
            if (delayMode == 0) {
                activity.delayMillis = 0;
            } else {
                boolean[] passed = activity.playerPassed;
                // The longer 6500 ms wait applies once any seat has passed; 5000 ms only when no
                // seat has passed.
                if (!passed[0] && !passed[SEAT_LEFT] && !passed[SEAT_TOP] && !passed[SEAT_RIGHT]) {
                    activity.delayMillis = 5000;
                } else {
                    activity.delayMillis = 6500;
                }
            }
        } else {
            if (activity.handler != null) {
                activity.handler.postDelayed(new PlayingTask(activity, 3), 100L);
            }
            activity.delayMillis = 0;
        }
        return activity.delayMillis;
    }

    /**
     * Removes only the first element equal to cardView; returns false and leaves the list
     * unchanged when none matches or the list is empty.
     */
    public static boolean removeCardFromList(CardView cardView, ArrayList players) {
        Iterator playerIterator = players.iterator();
        do {
            if (!playerIterator.hasNext()) {
                return false;
            }
        } while (!((CardView) playerIterator.next()).equals(cardView));
        playerIterator.remove();
        return true;
    }

    public static void animateCardToSeat(
            Playing29Card activity,
            int seatPosition,
            CardView cardView) {

        float scale = activity.cardScale;
        // State and tag are reset before the throw so the card no longer reacts as a hand card.
        cardView.clearState();
        cardView.setTag(null);
        activity.findViewById(com.dorlario.pellatix.R.id.frmBtnPriviousHistory).setVisibility(View.GONE);

        // Bottom player (seat 0)
        if (seatPosition == 0) {
            PropertyValuesHolder x = PropertyValuesHolder.ofFloat(
                    View.X, activity.findViewById(com.dorlario.pellatix.R.id.ivUserBottomThrownCenterCard).getX());

            PropertyValuesHolder y = PropertyValuesHolder.ofFloat(
                    View.Y, activity.findViewById(com.dorlario.pellatix.R.id.ivUserBottomThrownCenterCard).getY());

            PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat(View.ROTATION, -180f);

            if (Build.VERSION.SDK_INT == 33) {
                cardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            PropertyValuesHolder rotationX = PropertyValuesHolder.ofFloat(View.ROTATION_X, activity.cardRotationX);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    cardView, x, y, rotation, scaleX, scaleY, rotationX);

            // The throw duration scales with the volume setting; at a volume of 0 the card jumps
            // straight to the centre.
            animator.setDuration((long) (GamePreferences.getVolume() * 600));
            animator.addListener(new ThrowAnimationListener(2, activity, cardView));
            cardView.bringToFront();
            animator.start();
            return;
        }

        // Other players
        cardView.setVisibility(View.INVISIBLE);
        cardView.setRotation(0f);

        if (seatPosition == 2) {
            cardView.setRotation(180f); // flipped for top seat
        }

        int[] avatarPos = new int[2];
        // Other seats need a PlayerData entry in GameUtils.cacheMap for that seat, otherwise
        // player is null and getLocationInWindow throws.
        PlayerData player = (PlayerData) GameUtils.cacheMap.get(seatPosition);
        player.avatar.getLocationInWindow(avatarPos);

        cardView.setScaleX(1f);
        cardView.setScaleY(1f);
        // The card starts hidden at the seat avatar at full scale; the delayed task flies it to
        // that seat's thrown-card slot.
        cardView.setX(avatarPos[0]);
        cardView.setY(avatarPos[1]);

        cardView.setLayoutParams(new FrameLayout.LayoutParams(activity.cardWidth, activity.cardHeight));

        // Added to frmUserCards only when it has no parent, since adding a view that already has
        // one throws.
        if (cardView.getParent() == null) {
            ((FrameLayout) activity.findViewById(com.dorlario.pellatix.R.id.frmUserCards)).addView(cardView);
        }

        ImageView targetImageView = null;
        int rotate = 0;

        // Any seat number other than 0 to 3 leaves targetImageView null and rotate 0 for the
        // delayed task.
        if (seatPosition == SEAT_LEFT) {
            targetImageView = (ImageView)
                    activity.findViewById(com.dorlario.pellatix.R.id.ivUserLeftThrownCenterCard);
            rotate = -90;
        } else if (seatPosition == SEAT_TOP) {
            targetImageView = (ImageView)
                    activity.findViewById(com.dorlario.pellatix.R.id.ivUserTopThrownCenterCard);
            rotate = 360;
        } else if (seatPosition == SEAT_RIGHT) {
            targetImageView = (ImageView)
                    activity.findViewById(com.dorlario.pellatix.R.id.ivUserRightThrownCenterCard);
            rotate = 90;
        }

        // Without a handler nothing is posted, and the card stays invisible at the avatar.
        if (activity.handler != null) {
            activity.handler.postDelayed(
                    new i10(activity, targetImageView, rotate, cardView, seatPosition),
                    150L);
        }
    }

    public static void showTextView(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    public static void startDealAnimation(Playing29Card activity) {
        ArrayList<String> sourceDeck = activity.deckList;

        // Shuffling, filling pendingCards and moving the dealer marker happen only before the
        // hands are shown; later calls replay just the animations.
        if (!activity.handsShown) {
            activity.trickCards.clear();
            activity.findViewById(com.dorlario.pellatix.R.id.ivBlack).setVisibility(View.GONE);

            activity.trumpBanner.setVisibility(View.GONE);
            activity.historyPager.getAdapter().notifyDataSetChanged();

            Collections.shuffle(sourceDeck);

            // pendingCards is appended to, not cleared, so any cards left from an earlier deal
            // stay in front.
            for (int i = 0; i < sourceDeck.size(); i++) {
                activity.pendingCards.add(sourceDeck.get(i));
            }
            String logTag = "LLL__shuffle";
            String logMessage = activity.pendingCards.toString();
            Log.d(logTag, logMessage);

            int seat = activity.currentSeat;

            if (seat == 0) {
                activity.bottomDealerIcon.setVisibility(View.VISIBLE);
                activity.pileMarkerTop.setVisibility(View.INVISIBLE);
                activity.pileMarkerRight.setVisibility(View.INVISIBLE);
                activity.leftDealerIcon.setVisibility(View.INVISIBLE);
            } else if (seat == SEAT_RIGHT) {
                activity.bottomDealerIcon.setVisibility(View.INVISIBLE);
                activity.pileMarkerTop.setVisibility(View.INVISIBLE);
                activity.pileMarkerRight.setVisibility(View.VISIBLE);
                activity.leftDealerIcon.setVisibility(View.INVISIBLE);
            } else if (seat == SEAT_LEFT) {
                activity.bottomDealerIcon.setVisibility(View.INVISIBLE);
                activity.pileMarkerTop.setVisibility(View.INVISIBLE);
                activity.pileMarkerRight.setVisibility(View.INVISIBLE);
                activity.leftDealerIcon.setVisibility(View.VISIBLE);
            } else if (seat == SEAT_TOP) {
                activity.bottomDealerIcon.setVisibility(View.INVISIBLE);
                activity.pileMarkerTop.setVisibility(View.VISIBLE);
                activity.pileMarkerRight.setVisibility(View.INVISIBLE);
                activity.leftDealerIcon.setVisibility(View.INVISIBLE);
            }
        }

        // Show the card used for the deal animation
        activity.bottomCardView.setBackgroundResource(getCardBackResource(true));
        activity.bottomCardView.setVisibility(View.VISIBLE);
        activity.bottomCardView.bringToFront();
        activity.updatePlayableCards(3);

        int rotationDuration = 150;

        // --------------------------
        // 1. Bottom rotation animation
        // --------------------------
        RotateAnimation rotateAnim = new RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(rotationDuration);
        rotateAnim.setFillAfter(false);

        int[] cardLoc = new int[2];
        // All offsets are taken from screen positions at call time, so the layout must already be
        // measured or every offset is relative to 0,0.
        activity.bottomCardView.getLocationOnScreen(cardLoc);
        int cardX = cardLoc[0];
        int cardY = cardLoc[1];

        int[] bottomIconLoc = new int[2];
        activity.bottomSeatImage.getLocationOnScreen(bottomIconLoc);
        int bottomIconX = bottomIconLoc[0];
        int bottomIconY = bottomIconLoc[1];

        TranslateAnimation bottomMove = new TranslateAnimation(
                0f, bottomIconX - cardX, 0f, bottomIconY - cardY);
        bottomMove.setDuration(150);
        bottomMove.setFillAfter(false);

        AnimationSet bottomAnimSet = new AnimationSet(false);
        bottomAnimSet.addAnimation(rotateAnim);
        bottomAnimSet.addAnimation(bottomMove);
        bottomAnimSet.setDuration(150);
        bottomAnimSet.setFillAfter(false);

        // --------------------------
        // 2. Right rotation animation
        // --------------------------
        int[] rightIconLoc = new int[2];
        activity.ivOverlay.getLocationOnScreen(rightIconLoc);
        int rightIconX = rightIconLoc[0];
        int rightIconY = rightIconLoc[1];

        TranslateAnimation rightMove = new TranslateAnimation(
                0f, rightIconX - cardX, 0f, rightIconY - cardY);
        rightMove.setDuration(150);
        rightMove.setFillAfter(false);

        AnimationSet rightAnimSet = new AnimationSet(false);
        rightAnimSet.addAnimation(rotateAnim);
        rightAnimSet.addAnimation(rightMove);
        rightAnimSet.setDuration(150);
        rightAnimSet.setFillAfter(false);

        // --------------------------
        // 3. Top rotation animation
        // --------------------------
        int[] topIconLoc = new int[2];
        activity.handImage.getLocationOnScreen(topIconLoc);
        int topIconX = topIconLoc[0];
        int topIconY = topIconLoc[1];

        TranslateAnimation topMove = new TranslateAnimation(
                0f, topIconX - cardX, 0f, topIconY - cardY);
        topMove.setDuration(150);
        topMove.setFillAfter(false);

        AnimationSet topAnimSet = new AnimationSet(false);
        topAnimSet.addAnimation(rotateAnim);
        topAnimSet.addAnimation(topMove);
        topAnimSet.setDuration(150);
        topAnimSet.setFillAfter(false);

        // --------------------------
        // 4. Left rotation animation
        // --------------------------
        int[] leftIconLoc = new int[2];
        activity.leftThrowCard.getLocationOnScreen(leftIconLoc);
        int leftIconX = leftIconLoc[0];
        int leftIconY = leftIconLoc[1];

        TranslateAnimation leftMove = new TranslateAnimation(
                0f, leftIconX - cardX, 0f, leftIconY - cardY);
        leftMove.setDuration(150);
        leftMove.setFillAfter(false);

        AnimationSet leftAnimSet = new AnimationSet(false);
        leftAnimSet.addAnimation(rotateAnim);
        leftAnimSet.addAnimation(leftMove);
        leftAnimSet.setDuration(150);
        leftAnimSet.setFillAfter(false);

        // --------------------------
        // 5. Set animation listeners for chaining
        // --------------------------
        int[] lastIndexes = new int[4];
        lastIndexes[0] = bottomAnimSet.getAnimations().size() - 1;
        lastIndexes[SEAT_LEFT] = leftAnimSet.getAnimations().size() - 1;
        // All four sets reuse one rotateAnim instance, so its duration and listener changes affect
        // every set; each set's listener goes on its last child, the TranslateAnimation added
        // after the rotation.
        lastIndexes[SEAT_RIGHT] = rightAnimSet.getAnimations().size() - 1;
        lastIndexes[SEAT_TOP] = topAnimSet.getAnimations().size() - 1;

        // The listeners form a ring bottom, right, top, left, then back to bottom; each
        // CardSequenceListener is handed its own set and the next one to run, so the deal cycles
        // seats until the listener stops it.
        bottomAnimSet.getAnimations().get(lastIndexes[0])
                .setAnimationListener(new CardSequenceListener(activity, bottomAnimSet, rightAnimSet, 0));
        rightAnimSet.getAnimations().get(lastIndexes[SEAT_RIGHT])
                .setAnimationListener(new CardSequenceListener(activity, rightAnimSet, topAnimSet, 1));
        topAnimSet.getAnimations().get(lastIndexes[SEAT_TOP])
                .setAnimationListener(new CardSequenceListener(activity, topAnimSet, leftAnimSet, 2));
        leftAnimSet.getAnimations().get(lastIndexes[SEAT_LEFT])
                .setAnimationListener(new CardSequenceListener(activity, leftAnimSet, bottomAnimSet, 3));

// --------------------------
// 6. Trump card animation & finalize
// --------------------------
        if (activity.cardsReady && activity.handsShown) {
            // A playerCount of 0 skips the flying trump card but still runs the follow-up task
            // below.
            if (activity.playerCount != 0) {
                int[] trumpLoc = new int[2];
                int[] pileLoc = new int[2];

                activity.findViewById(com.dorlario.pellatix.R.id.ivCardForDeal).getLocationOnScreen(pileLoc);
                activity.centerCardView = new ImageView(activity);
                activity.centerCardView.setLayoutParams(
                        new FrameLayout.LayoutParams(activity.cardWidth, activity.cardHeight));

                if (Build.VERSION.SDK_INT == 33) {
                    activity.centerCardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                activity.centerCardView.setRotationX(activity.cardRotationX);
                activity.centerCardView.setX(pileLoc[0]);
                activity.centerCardView.setY(pileLoc[1]);

                ((FrameLayout) activity.findViewById(com.dorlario.pellatix.R.id.frmUserCards)).addView(activity.centerCardView);
                activity.centerCardView.setImageResource(getCardBackResource(false));
                activity.centerCardView.setVisibility(View.VISIBLE);

                activity.findViewById(com.dorlario.pellatix.R.id.frmTrump).getLocationInWindow(trumpLoc);

                // The target is offset 10 and 12 scaled units up and left of frmTrump, and the
                // card shrinks to 0.64, so its visual centre lands inside the trump frame.
                PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.X, trumpLoc[0] - scaleSize(10));
                PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.Y, trumpLoc[1] - scaleSize(12));
                PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.64f);
                PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.64f);

                if (Build.VERSION.SDK_INT == 33) {
                    activity.centerCardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                PropertyValuesHolder rotationXHolder = PropertyValuesHolder.ofFloat(View.ROTATION_X, 0f);
                ObjectAnimator trumpAnim = ObjectAnimator.ofPropertyValuesHolder(
                        activity.centerCardView, xHolder, yHolder, rotationXHolder, scaleXHolder, scaleYHolder);
                trumpAnim.setDuration(420L);
                trumpAnim.start();
                trumpAnim.addListener(new CardAnimListener(activity, 2));
            }

            // Cleared before the follow-up task is posted, so a second call during the 1200 ms
            // wait takes the deal-chain branch instead of replaying the trump animation.
            activity.cardsReady = false;

            // Post-animation tasks
            if (activity.hasWinner) {
                if (activity.handler != null) {
                    activity.handler.postDelayed(new PlayingTask(activity, 0), 1200L);
                }
            } else if (activity.bidPhase + activity.rightInitialBid > activity.currentBid + 5) {
                activity.doubleCalled = true;
                if (activity.handler != null) {
                    activity.handler.postDelayed(new PlayingTask(activity, 1), 1200L);
                }
            } else {
                activity.doubleCalled = false;
                if (activity.handler != null) {
                    activity.handler.postDelayed(new PlayingTask(activity, 5), 1200L);
                }
            }

        } else {
            // --------------------------
            // 7. Start animation chain based on current seat
            // --------------------------
            int currentSeat = activity.currentSeat;

            // The chain starts at the seat after the dealer: dealer right starts at top, dealer
            // left starts at bottom, dealer bottom starts at right, dealer top starts at left.
            if (currentSeat == SEAT_RIGHT) {
                activity.animatedIcon.startAnimation(topAnimSet);
            } else if (currentSeat == SEAT_LEFT) {
                activity.animatedIcon.startAnimation(bottomAnimSet);
            } else if (currentSeat == 0) {
                activity.animatedIcon.startAnimation(rightAnimSet);
            } else if (currentSeat == SEAT_TOP) {
                activity.animatedIcon.startAnimation(leftAnimSet);
            }
        }
    }

}
