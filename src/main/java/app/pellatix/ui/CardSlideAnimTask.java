/*
 * Shows an image view at a start point above its siblings, then moves its Y translation toward
 * startY plus a scaled 30 over 2000 ms while alpha stays at 1. An AnimEndListener with code 1 on
 * the animator set runs the follow-up once the slide ends.
 */
package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

public final class CardSlideAnimTask implements Runnable {
    public final Playing29Card card;
    public final ImageView view;
    public final int startX;
    public final int startY;
    public final boolean faceUp;
    public final long delay;

    public CardSlideAnimTask(final Playing29Card card, final ImageView imageView, int startX, int startY, boolean faceUp, long delay) {
        this.card = card;
        this.view = imageView;
        this.startX = startX;
        this.startY = startY;
        this.faceUp = faceUp;
        this.delay = delay;
    }

    @Override
    public final void run() {

        ImageView aView = this.view;
        aView.setVisibility(View.VISIBLE);

        // Shifting left by half the width centers the view on startX. A view not yet laid out has
        // width 0. bringToFront keeps it drawn over its siblings during the slide.
        int widthDiv = aView.getWidth() / 2;
        aView.setX(startX - widthDiv);
        aView.setY(startY);
        aView.bringToFront();

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(aView, View.TRANSLATION_Y, new float[]{(float) startY + Playing29Card.scaleSize(30)});

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(aView, View.ALPHA, new float[]{1.0f, 1.0f});

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator2, objectAnimator3);
        animatorSet.setDuration(2000);
        animatorSet.addListener(new AnimEndListener(this, 1));

        animatorSet.start();
    }


}
