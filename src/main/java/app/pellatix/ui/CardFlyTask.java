/*
 * Shows an icon at a start point, slides it with an 1800 ms linear animation and credits coins to
 * seats at the same moment. Mode 0 adds the value held in delay to the top seat and refreshes seat
 * 0's shown coins from the saved balance. Any other mode adds it to both the left and right seats.
 * After 1800 ms, the same as the animation, a DispatchRunnable with code 23 is posted if the game
 * handler exists.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.achievement.GameUtils;
import app.core.DispatchRunnable;

import utility.GamePreferences;

public final class CardFlyTask implements Runnable {
    public final Playing29Card card;
    public final ImageView view;
    public final int startX;
    public final int startY;
    public final int mode;
    public final long delay;

    public CardFlyTask(Playing29Card card, final ImageView view, int startX, int startY, int mode, long delay) {
        this.card = card;
        this.view = view;
        this.startX = startX;
        this.startY = startY;
        this.mode = mode;
        this.delay = delay;
    }

    @Override
    public final void run() {
        ImageView iconView = this.view;
        iconView.setVisibility(View.VISIBLE);

        // Shifting left by half the width centers the icon on startX. A view not yet laid out has
        // width 0, so it is not shifted.
        int widthDiv = iconView.getWidth() / 2;
        iconView.setX(startX - widthDiv);
        iconView.setY(startY);

        // The animation target is a translation, not an absolute Y, so where the icon ends also
        // depends on its layout top. The alpha animator holds 1 throughout.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iconView, View.TRANSLATION_Y, new float[]{(float) startY + Playing29Card.scaleSize(40)});

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(iconView, View.ALPHA, new float[]{1.0f, 1.0f});

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator2);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(1800);
        animatorSet.start();
        int intEx = this.mode;
        long longEx = this.delay;

        if (intEx == 0) {
            GameUtils.cacheMap.get(Playing29Card.SEAT_TOP).addCoins(longEx);
            GameUtils.cacheMap.get(0).updateCoins(GamePreferences.getCoins());
        } else {
            GameUtils.cacheMap.get(Playing29Card.SEAT_LEFT).addCoins(longEx);
            GameUtils.cacheMap.get(Playing29Card.SEAT_RIGHT).addCoins(longEx);

        }


        if (card.handler != null) {
            card.handler.d(new DispatchRunnable(this, 23), 1800);
        }
    }
}
