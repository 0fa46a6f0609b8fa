package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.q0;

import app.pellatix.ui.CardAnimatorListener;

import app.cards.CardView;

import app.achievement.GameUtils;
import app.achievement.TitledList;

import magicbox.MagicBoxHelper;

import app.popup.AlertPopup;
import app.popup.LevelUpDialog;
import app.popup.MenuDialog;
import app.popup.ThemeDialog;

import scheduler.Scheduler;

import app.ui.CardAnimationListener;
import app.ui.MoveAnimatorListener;
import app.ui.ScoreboardDialog;

import java.util.ArrayList;

import utility.GamePreferences;

public class Playing_MultiPlayer extends Activity {

    public final ArrayList<CardView> cardList = new ArrayList<>();
    public final ArrayList<TitledList> discardPile = new ArrayList<>();
    public final ArrayList<ArrayList<CardView>> discardPile2 = new ArrayList<>();
    public final ArrayList<Integer> availableRobotIndices = new ArrayList<>();
    public int cardWidth;
    public int count = 0, count2 = 0;
    public int dealCount2 = 0;
    public long lastUpdateTime = 0;
    public Scheduler handler = new Scheduler(this);
    public LevelUpDialog cardAdapter;
    public AlertPopup cardSlotA;
    public Animation animation;
    public MenuDialog dialogHelper;

    public ThemeDialog connectionDialog;
    public View[] cardViews;
    public float cardScale2;

    public MagicBoxHelper adHelper;
    public int turnIndex = 0;
    public ScoreboardDialog gameDialog;
    public boolean cardsDealt2 = false, adEnabled = false, isPaused2 = false;

    public boolean isAnimating2 = false;

    /**
     * Plays the cards at the given hand positions for one seat and flies them to that seat's spot
     * in the centre. The seats go in turn 0, right, top, left, then back to 0.
     */
    public final void moveCardsToCenter(final ArrayList<Integer> clickedposi, int player) {
        try {
            // Holds the activity lock so two plays cannot build the discard piles at the same
            // time.
            synchronized (this) {
                // An empty selection does nothing at all, and the turn does not move.
                if (clickedposi.size() != 0) {

                    GameUtils.cacheMap.get(player).setFinished();
                    com.google.android.gms.internal.ads.x4_2.f(Playing_MultiPlayer.this)
                            .r(com.google.android.gms.internal.ads.x4_2.h);

                    if (player == 0) {

                        // This seat's on-table cards from the last round are cleared before the
                        // new ones are added.
                        discardPile2.get(0).clear();

                        float cardX = findViewById(R.id.ivCenterCardBaseBottom).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseBottom).getY();

                        // The offsets depend on the seat and on whether exactly three cards are
                        // played.
                        float[] positionX = getCardOffsets(0, clickedposi.size() == 3);

                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        ArrayList<CardView> lstCardView = new ArrayList<>();
                        lstCardView.addAll(GameUtils.cacheMap.get(0).getCards());

                        for (int i = 0; i < clickedposi.size(); i++) {
                            final CardView img = lstCardView.get(clickedposi.get(i));
                            cardViews.add(img);
                            discardPile2.get(0).add(img);
                            img.bringToFront();
                            // The final X is the seat's centre base plus a scaled offset for each
                            // card. For example, an offset of 20 on a base at x=300 ends near 300
                            // + scaledSize(20).
                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            ObjectAnimator animation5 = ObjectAnimator.ofFloat(img, View.SCALE_X, cardScale2);
                            ObjectAnimator animation6 = ObjectAnimator.ofFloat(img, View.SCALE_Y, cardScale2);
                            // User cards fan out in the hand, so rotation is reset to 0 and scale
                            // shrinks to cardScale2 while they fly.
                            ObjectAnimator animation3 = ObjectAnimator.ofFloat(img, View.ROTATION, 0f);

                            // The hardware layer is set only on API level 33.
                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }

                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation3, animation4, animation5, animation6);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            // A final copy of the loop index so the listener can capture it.
                            final int j = i;
                            // The hand is named and the bookkeeping done once, on the last card's
                            // iteration, when cardViews holds the whole play.
                            if (i == clickedposi.size() - 1) {
                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                // For a four-card play, only the first three cards name the hand.
                                // The fourth card still goes to the pile and leaves the hand.
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(0).setDisplayTag(fLetter);
                                // The cards are removed only after all of them have been picked by
                                // index. Removing earlier would shift the positions in
                                // clickedposi. The user branch also reads from a copy,
                                // lstCardView, so the indices stay valid.
                                GameUtils.cacheMap.get(0).getCards().removeAll(cardViews);
                                discardPile.add(new TitledList(player, fLetter, cardViews));
                                // The user's branch always passes the turn to the right seat. It
                                // does not check the round-complete count the other seats use.
                                turnIndex = GameUtils.rightPlayer;

                            }
                            animSetXY.addListener(new CardAnimationListener(this, j, clickedposi, img, 1));
                            animSetXY.start();
                        }

                    } else if (player == GameUtils.rightPlayer) {
                        int rightIndex = GameUtils.rightPlayer;
                        discardPile2.get(rightIndex).clear();
                        float cardX = findViewById(R.id.ivCenterCardBaseRight).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseRight).getY();
                        float[] positionX = getCardOffsets(rightIndex, clickedposi.size() == 3);
                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        int[] topAvatarCoords = new int[2];
                        GameUtils.cacheMap.get(rightIndex).getAvatar().getLocationInWindow(topAvatarCoords);
                        int x = topAvatarCoords[0];
                        // getLocationInWindow includes the status bar, so its height is subtracted
                        // to match the coordinates that setX/setY use in the layout.
                        int y = topAvatarCoords[1] - getStatusBarHeight();

                        for (int i = 0; i < clickedposi.size(); i++) {
                            int indexPos = clickedposi.get(i);

                            final CardView img = GameUtils.cacheMap.get(rightIndex).getCards().get(indexPos);
                            // Opponent cards are hidden in the hand. Each one first jumps to the
                            // avatar, face up and scaled, and then flies to the centre.
                            img.setX(x);
                            img.setY(y);
                            img.setScaleX(cardScale2);
                            img.setScaleY(cardScale2);

                            cardViews.add(img);
                            img.bringToFront();
                            discardPile2.get(rightIndex).add(img);
                            img.showFace();
                            img.setVisibility(View.VISIBLE);

                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation4);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            final int j = i;
                            if (i == clickedposi.size() - 1) {
                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(rightIndex).setDisplayTag(fLetter);
                                discardPile.add(new TitledList(rightIndex, fLetter, cardViews));
                                GameUtils.cacheMap.get(rightIndex).getCards().removeAll(cardViews);
                                // Four entries in discardPile mean every seat has played this
                                // round. The seat's tag is then cleared and turnIndex is left
                                // unchanged. Otherwise the turn passes to the next seat.
                                if (discardPile.size() == 4) {
                                    GameUtils.cacheMap.get(rightIndex).setDisplayTag(null);
                                } else {
                                    turnIndex = GameUtils.topPlayer;
                                }
                            }
                            animSetXY.addListener(new MoveAnimatorListener(this, j, clickedposi, 2));
                            animSetXY.start();
                        }

                    } else if (player == GameUtils.topPlayer) {
                        int topIndex = GameUtils.topPlayer;
                        discardPile2.get(topIndex).clear();
                        float cardX = findViewById(R.id.ivCenterCardBaseTop).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseTop).getY();
                        float[] positionX = getCardOffsets(topIndex, clickedposi.size() == 3);
                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        int[] topAvatarCoords = new int[2];
                        GameUtils.cacheMap.get(topIndex).getAvatar().getLocationInWindow(topAvatarCoords);
                        if (GamePreferences.isTablet()) {
                            // On tablets the start point moves 15 scaled units left of the top
                            // avatar.
                            topAvatarCoords[0] -= scaledSize(15);
                        }
                        int x = topAvatarCoords[0];
                        int y = topAvatarCoords[1] - getStatusBarHeight();
                        for (int i = 0; i < clickedposi.size(); i++) {
                            int indexPos = clickedposi.get(i);

                            final CardView img = GameUtils.cacheMap.get(topIndex).getCards().get(indexPos);
                            img.setX(x);
                            img.setY(y);
                            img.setScaleX(cardScale2);
                            img.setScaleY(cardScale2);

                            discardPile2.get(topIndex).add(img);
                            cardViews.add(img);
                            img.bringToFront();
                            img.showFace();
                            img.setVisibility(View.VISIBLE);

                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation4);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            final int j = i;
                            if (i == clickedposi.size() - 1) {
                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(topIndex).setDisplayTag(fLetter);
                                discardPile.add(new TitledList(topIndex, fLetter, cardViews));
                                // Here player equals topIndex, so the top seat's hand is the one
                                // that shrinks.
                                GameUtils.cacheMap.get(player).getCards().removeAll(cardViews);
                                if (discardPile.size() == 4) {
                                    GameUtils.cacheMap.get(topIndex).setDisplayTag(null);
                                } else {
                                    turnIndex = GameUtils.leftPlayer;
                                }
                            }
                            animSetXY.addListener(new MoveAnimatorListener(this, j, clickedposi, 0));
                            animSetXY.start();
                        }
                    } else if (player == GameUtils.leftPlayer) {
                        int leftIndex = GameUtils.leftPlayer;
                        discardPile2.get(leftIndex).clear();
                        float cardX = findViewById(R.id.ivCenterCardBaseLeft).getX();
                        float cardY = findViewById(R.id.ivCenterCardBaseLeft).getY();
                        float[] positionX = getCardOffsets(leftIndex, clickedposi.size() == 3);
                        final ArrayList<CardView> cardViews = new ArrayList<>();
                        int[] topAvatarCoords = new int[2];
                        GameUtils.cacheMap.get(leftIndex).getAvatar().getLocationInWindow(topAvatarCoords);
                        int x = topAvatarCoords[0];
                        int y = topAvatarCoords[1] - getStatusBarHeight();

                        for (int i = 0; i < clickedposi.size(); i++) {
                            int indexPos = clickedposi.get(i);

                            final CardView img = GameUtils.cacheMap.get(leftIndex).getCards().get(indexPos);
                            img.setX(x);
                            img.setY(y);
                            img.setScaleX(cardScale2);
                            img.setScaleY(cardScale2);
                            cardViews.add(img);
                            img.bringToFront();
                            discardPile2.get(leftIndex).add(img);
                            img.showFace();
                            img.setVisibility(View.VISIBLE);


                            ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, View.X, scaledSize((int) positionX[i]) + cardX);
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, View.Y, cardY);
                            boolean isApi33 = Build.VERSION.SDK_INT == 33;
                            if (isApi33) {
                                img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            ObjectAnimator animation4 = ObjectAnimator.ofFloat(img, View.ROTATION_X, 30f);

                            final AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.playTogether(animation1, animation2, animation4);
                            animSetXY.setDuration(400);
                            animSetXY.setStartDelay(10);
                            final int j = i;
                            if (i == clickedposi.size() - 1) {

                                ArrayList<CardView> cardView = new ArrayList<>();
                                cardView.addAll(cardViews);
                                if (cardView.size() == 4) {
                                    cardView.remove(cardView.size() - 1);
                                }
                                String fLetter = CardView.getHandName(cardView);
                                GameUtils.cacheMap.get(leftIndex).setDisplayTag(fLetter);
                                discardPile.add(new TitledList(leftIndex, fLetter, cardViews));
                                GameUtils.cacheMap.get(leftIndex).getCards().removeAll(cardViews);
                                if (discardPile.size() == 4) {
                                    GameUtils.cacheMap.get(leftIndex).setDisplayTag(null);
                                } else {
                                    // After the left seat, the turn returns to the user at seat 0.
                                    turnIndex = 0;
                                }
                            }
                            animSetXY.addListener(new MoveAnimatorListener(this, j, clickedposi, 1));
                            animSetXY.start();
                        }
                    }
                }


            }
        } catch (Exception e) {
            // Any exception, such as an index outside the hand, is only logged. Cards or piles
            // already changed in this call stay changed.
            e.printStackTrace();
        }

    }

    /**
     * Shows a floating "+N"/"-N" label by a seat's avatar and applies the coin change. isAdd also
     * sets the direction: adding drifts down 40 scaled units, deducting rises by the same amount.
     */
    public final void showAmountPopup(int playerIndex, long amount, boolean isDown, boolean isAdd) {
        int[] location = new int[2];

        if (playerIndex == 0) {
            findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
            if(!adEnabled) {
                // The user's label moves 4 scaled units right unless adEnabled is set.
                location[0] = location[0] + scaledSize(4);
            }
        } else if (playerIndex == GameUtils.leftPlayer) {
            findViewById(R.id.ivUserLeftPic).getLocationInWindow(location);
        } else if (playerIndex == GameUtils.topPlayer) {
            findViewById(R.id.ivUserTopPic).getLocationInWindow(location);
            location[0] = location[0] - scaledSize(10);
        } else if (playerIndex == GameUtils.rightPlayer) {
            findViewById(R.id.ivUserRightPic).getLocationInWindow(location);
        }

        int targetX = location[0];
        int targetY = location[1] - getStatusBarHeight();

        ImageView showScoreBoard = new ImageView(this);
        String operator = (amount < 0) ? "-" : "+";
        // The sign comes from operator, so only the size is abbreviated. For example, -1500
        // becomes "-" plus the abbreviated 1500.
        long displayAmount = Math.abs(amount); // Ensure amount is positive
        String formattedAmount = GameUtils.abbreviateAmount(displayAmount);

        Bitmap bitmap = createAmountBitmap(operator + formattedAmount);

        showScoreBoard.setImageBitmap(bitmap);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(scaledSize(50), scaledSize(16));
        ((FrameLayout) findViewById(R.id.frmParentLayout)).addView(showScoreBoard, params);

        if (playerIndex == 0) {
            showScoreBoard.setX(targetX);
        } else {
            // Opponent labels sit 15 scaled units right of their avatar; the user's does not.
            showScoreBoard.setX(targetX + scaledSize(15));
        }

        ObjectAnimator animation1 = null;
        if (isAdd) {
            showScoreBoard.setY(targetY);
            animation1 = ObjectAnimator.ofFloat(showScoreBoard, View.TRANSLATION_Y, targetY + scaledSize(40));
        } else {
            showScoreBoard.setY(targetY + scaledSize(40));
            animation1 = ObjectAnimator.ofFloat(showScoreBoard, View.TRANSLATION_Y, targetY);

        }

        // Alpha runs from 1 to 1, so the label stays fully visible for the whole move.
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(showScoreBoard, View.ALPHA, 1f, 1f);

        final AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(animation1, animation2);
        animSetXY.setInterpolator(new LinearInterpolator());
        animSetXY.setDuration(2000);
        animSetXY.start();
        if (!isAdd) {
            if (playerIndex == 0) {
                // The user's coins are stored in preferences and then copied to the seat's
                // display. Opponents only change their seat object.
                GamePreferences.setCoins((GamePreferences.getCoins()-Math.abs(amount)));
                GameUtils.cacheMap.get(playerIndex).updateCoins(GamePreferences.getCoins());
            } else {
                // amount is negated here, so a deduction of -500 is passed as 500.
                GameUtils.cacheMap.get(playerIndex).deductCoins(-amount);
            }

        }
        else {
            if (playerIndex == 0) {
                GamePreferences.setCoins(GamePreferences.getCoins()+amount);
                GameUtils.cacheMap.get(playerIndex).updateCoins(GamePreferences.getCoins());
            } else {
                GameUtils.cacheMap.get(playerIndex).addCoins(amount);
            }
        }
        if (handler != null) {
            // The removal is scheduled at 2000 ms, the same as the animation's length, so the
            // label goes once it stops.
            handler.runDelayed(new q0(this, showScoreBoard, isDown,2), 2000);
        }

    }

    /**
     * Moves the deal cards in cardList sideways to the user's hand positions. This happens only on
     * tablets and only when the user holds at least one card.
     */
    public final void animateDealCards(int d, boolean endLoc) {
        if (GamePreferences.isTablet() && GameUtils.cacheMap.get(0).cards.size() > 0) {
            if (endLoc) {
                // endLoc cuts the duration by 20%, so a duration of 500 becomes 400.
                d = (int) ((float) d * .8f);
            }
            int end;
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    float[] ar = computeCardPositions(GameUtils.cacheMap.get(0).cards.size());

                    // Only the first four cardList entries have a slot here. A fifth would go past
                    // this array, get caught, and end at x=0.
                    int[] indexesToGet = {0, 3, 6, 9}; //Bottom

                    // The target is pulled back by 20% of cardWidth. With a width of 100, a card
                    // ends 20 px left of its computed position.
                    end = (int) ar[indexesToGet[i]] - (int) (cardWidth * .2);

                } catch (Exception e) {
                    e.printStackTrace();
                    end = 0;
                }
                PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.X, end);

                ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(cardList.get(i), holder1);


                a1.setDuration(d);

                a1.addListener(new CardAnimatorListener(this, i, 2));

                a1.start();


            }
        }


    }

    /**
     * Closes every dialog and helper screen that is open. Each one is checked for null and
     * visibility first, so it is safe to call in any state.
     */
    public final void dismissAllDialogs() {
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
        if (cardAdapter != null && cardAdapter.isShowing()) {
            cardAdapter.dismiss();
        }
        if (cardSlotA != null && cardSlotA.isShowing()) {
            cardSlotA.dismiss();
        }

        if (dialogHelper != null && dialogHelper.isShowing()) {
            dialogHelper.dismiss();
        }
        if (GameUtils.tableSession != null && GameUtils.tableSession.isShowing()) {
            GameUtils.tableSession.dismiss();
        }
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        // The market and help screens are reached through their static instance. They are closed
        // only when that instance is set.
        if (SuperMarket.instance != null) {
            SuperMarket.instance.closeMarket();
        }
        if (Help.instance != null) {
            Help.instance.finish();
        }
        if (UserProfile.instance != null) {
            UserProfile.instance.finish();
        }
        if (adHelper != null && adHelper.isShowing()) {
            adHelper.dismiss();
        }
    }
}
