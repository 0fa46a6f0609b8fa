package app.pellatix.ui;

import Playing29.Playing29Card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.core.DispatchRunnable;

/**
 * Shows the partner's coin amount (the second image of Playing29Card.showCoinChange) at its avatar
 * and slides it down 40 scaled units over 1.8 seconds; DispatchRunnable kind 24 then removes it.
 * The coins themselves are paid by the CardFlyTask of the first image.
 */
public final class CardImageTask implements Runnable {
    public final Playing29Card card;
    public final ImageView imageView;
    public final int startX;
    public final int startY;

    public CardImageTask(Playing29Card card, ImageView imageView, int startX, int startY) {
        this.card = card;
        this.imageView = imageView;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void run() {
        imageView.setVisibility(View.VISIBLE);
        // Centred on startX; the width is 0 until the image has been laid out.
        imageView.setX(startX - imageView.getWidth() / 2);
        imageView.setY(startY);
        // With a single value, this animates translationY from its current value to startY plus 40
        // scaled units.
        ObjectAnimator slide = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) startY + Playing29Card.scaleSize(40));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slide, alpha);
        // Linear, so the image moves at an even speed over the whole slide.
        set.setInterpolator(new LinearInterpolator());
        // This matches the 1800 ms removal delay below, so the image is removed as the slide ends.
        set.setDuration(1800);
        set.start();
        // Without a handler no removal is scheduled, and the image stays on screen.
        if (card.handler != null) {
            card.handler.d(new DispatchRunnable(this, 24), 1800);
        }
    }
}
