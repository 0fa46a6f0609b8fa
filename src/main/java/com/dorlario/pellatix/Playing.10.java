package com.dorlario.pellatix;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.q0;
import com.makeramen.roundedimageview.RoundedImageView;
import app.pellatix.ui.CardTouchListener;

import app.cards.CardView;

import app.cards.CardGroupView;
import app.cards.PlayerData;
import app.popup.MenuDialog;
import java.util.ArrayList;
import app.achievement.GameUtils;

import timing.Scheduler;

import utility.GamePreferences;

public class Playing extends Activity implements View.OnClickListener {

    public int cardWidth;
    public int cardHeight;
    public MenuDialog exitDialog;
    public final Scheduler handler = new Scheduler(this);
    public final ArrayList<CardGroupView> groupViews = new ArrayList<>();

    // game current state
    public int currentState = -2;

    public View[] cardViews;
    public RoundedImageView[] userPicViews;
    public ImageView selectedCardImage;
    public boolean cardsDealt = false;
    public boolean adsEnabled = false;
    public boolean isDoubleTap = false;

    public final CardTouchListener clickHandler = new CardTouchListener(this, 1);
    public final ArrayList cardQueue = new ArrayList<>();

    public int fixedDiffSeat = -1;

    public final CardView createLabel(String cardStr) {
        // Empty card strings produce no view, so callers must handle null.
        if (cardStr.length() == 0 || cardStr.isEmpty()) return null;
        CardView cardView = new CardView(this);
        cardView.setup(cardHeight, cardWidth, cardStr);
        // New cards start hidden until they are laid out.
        cardView.setVisibility(View.GONE);
        return cardView;
    }

    // Remembers the last seat (after the user) whose score is not zero
    public final void findWinner() {
        // Seat 0 (the user) is skipped. The loop reads cacheMap by index 1..size-1, so seats must
        // be keyed contiguously. A later non-zero seat overwrites an earlier one.
        for (int i = 1; i < GameUtils.cacheMap.size(); i++) {
            PlayerData playerData = (PlayerData) GameUtils.cacheMap.get(i);
            if (playerData.score != 0) {
                fixedDiffSeat = i;
            }
        }
    }

    public final void animateScoreChange(int seat, long coins, boolean isBurstAdd, boolean isAddition) {
        // Seats missing from the cache are ignored, so no label is added and no balance changes.
        if (GameUtils.cacheMap == null || !GameUtils.cacheMap.containsKey(seat)) {
            return;
        }

        // Define the initial position of the view
        int[] location = new int[2];
        if (seat == 0) {
            findViewById(R.id.ivUserBottomPic).getLocationInWindow(location);
            if (!adsEnabled) {
                // Without ads, the user's label is shifted right by a scaled 4 units.
                location[0] += getScaledOffset(4);
            }
        } else if (seat == GameUtils.LEFT_SEAT) {
            findViewById(R.id.ivUserLeftPic).getLocationInWindow(location);
        } else if (seat == GameUtils.TOP_SEAT) {
            findViewById(R.id.ivUserTopPic).getLocationInWindow(location);
            location[0] -= getScaledOffset(10);
        } else if (seat == GameUtils.RIGHT_SEAT) {
            findViewById(R.id.ivUserRightPic).getLocationInWindow(location);
        }

        int startX = location[0];
        // Window coordinates include the top inset, so it is removed to place the label inside
        // frmParentLayout.
        int startY = location[1] - getTopInset();

        ImageView view = new ImageView(this);
        // The sign is shown separately and the magnitude is abbreviated, so -1500 and 1500 differ
        // only in the prefix.
        String amountStr = (coins < 0 ? "-" : "+")
                + GameUtils.abbreviateAmount(coins < 0 ? -coins : coins);
        Bitmap bitmap = createTextBitmap(amountStr);

        view.setImageBitmap(bitmap);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getScaledOffset(50), getScaledOffset(16));
        FrameLayout parentLayout = (FrameLayout) findViewById(R.id.frmParentLayout);
        parentLayout.addView(view, params);

        // Set initial position
        if (seat == 0) {
            view.setX(startX);
        } else {
            view.setX(startX + getScaledOffset( 15));
        }

        int endOffsetY = getScaledOffset(40);

        // Create animations
        ObjectAnimator translateUpAnim, fadeInAnim;
        // A gain slides the label down by endOffsetY from startY, and a loss slides it up into
        // startY. Both runs last the same 1800 ms.
        if (isAddition) {
            view.setY(startY);
            translateUpAnim = ObjectAnimator.ofFloat(view, "translationY", startY + endOffsetY);
        } else {
            view.setY(startY + endOffsetY);
            translateUpAnim = ObjectAnimator.ofFloat(view, "translationY", startY);
        }

        // Alpha goes from 1 to 1, so the label stays fully opaque while it moves.
        fadeInAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateUpAnim, fadeInAnim);
        animatorSet.setInterpolator(new LinearInterpolator()); // Set linear interpolator
        long duration = 1800; // Duration for the movement animation
        animatorSet.setDuration(duration);
        animatorSet.start();

        // Update the balances
        if (!isAddition) {
            // A loss is always subtracted from the user's balance as its absolute value, whatever
            // sign coins has. Other seats get deductCoins with the negated amount.
            long adjustedAmount = coins;
            if (seat == 0) {
                GamePreferences.setCoinBalance(GamePreferences.getCoinBalance() - Math.abs(adjustedAmount));
                ((PlayerData) GameUtils.cacheMap.get(seat)).updateCoins(GamePreferences.getCoinBalance());
            } else {
                ((PlayerData) GameUtils.cacheMap.get(seat)).deductCoins(-adjustedAmount);
            }
            // State 2 marks a deduction and state 20 marks an addition.
            currentState = 2;
        } else {
            if (seat == 0) {
                GamePreferences.setCoinBalance(GamePreferences.getCoinBalance() + coins);
                ((PlayerData) GameUtils.cacheMap.get(seat)).updateCoins(GamePreferences.getCoinBalance());
            } else {
                ((PlayerData) GameUtils.cacheMap.get(seat)).addCoins(coins);
            }
            currentState = 20;
        }

        runAndWait();

        // Schedule the follow-up task once the animation ends
        if (handler != null) {
            // The follow-up waits the same duration as the animation, so it runs once the label
            // has finished moving.
            handler.postDelayed(new q0(this, view, isBurstAdd, 1), duration);
        }
    }

    public final void arrangeGroups() {
        // Regrouping happens only with auto-sort on and a non-empty hand for seat 0.
        if (GamePreferences.isAutoSortEnabled() && ((PlayerData) GameUtils.cacheMap.get(0)).cards.size() > 0) {
            ArrayList remainingCards = new ArrayList<>();
            remainingCards.addAll(((PlayerData) GameUtils.cacheMap.get(0)).cards);
            for (int groupIndex = 0; groupIndex < groupViews.size(); groupIndex++) {
                ArrayList<CardView> groupCards = new ArrayList<>();
                // Each group takes three cards, or four when exactly four remain, so 13 cards over
                // four groups split 3, 3, 3, 4. The hand must hold enough cards to fill every
                // group.
                int numCardsToAdd = (remainingCards.size() == 4) ? 4 : 3;
                for (int cardIndexInGroup = 0; cardIndexInGroup < numCardsToAdd; cardIndexInGroup++) {
                    // Cards are always taken from the front, so groups keep the hand's current
                    // order.
                    groupCards.add((CardView) remainingCards.get(0));
                    remainingCards.remove(0);
                }
                groupViews.get(groupIndex).setGroupCards(groupCards);
                groupViews.get(groupIndex).setTvGroupTag(CardView.buildGroupTag(groupCards));
            }
        }
    }

}
