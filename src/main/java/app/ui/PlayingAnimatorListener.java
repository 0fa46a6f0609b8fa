/*
 * Reacts to the end of a card animation in the Playing screen, comparing its own index with the
 * size of cards to find the last one in the batch.
 */
package app.ui;

import android.animation.Animator;

import com.dorlario.pellatix.Playing;

import java.util.ArrayList;

/**
 * When the last animation of a batch ends, finishes the turn once four cards are down, otherwise refreshes.
 */
public final class PlayingAnimatorListener implements Animator.AnimatorListener {

    public final Playing playing;
    public final int index;
    public final ArrayList cards;
    public final boolean dealNext;

    public PlayingAnimatorListener(Playing playing, int index, ArrayList cards, boolean dealNext) {
        this.playing = playing;
        this.index = index;
        this.cards = cards;
        this.dealNext = dealNext;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // With 5 cards, only index 4 passes. When dealNext is true, even index 4 does nothing.
        if (index == cards.size() - 1 && !dealNext) {
            // For example, 4 or more bottom-seat cards end the turn, while 3 post a refresh.
            if (playing.bottomSeatCards.size() >= 4) {
                Playing.finishTurn(playing);
            } else {
                playing.postRefresh();
            }
        }
    }
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
