/*
 * Animator listener that acts only when an animation ends; start, cancel and repeat do nothing.
 * Every mode runs the same end step: only the listener whose index is the last position in cards
 * reacts. It completes the trick when the game's discard pile holds four cards and otherwise
 * refreshes the game UI.
 */
package app.ui;

import android.animation.Animator;

import com.dorlario.pellatix.Playing_MultiPlayer;

import java.util.ArrayList;

public final class MoveAnimatorListener implements Animator.AnimatorListener {

    public final Playing_MultiPlayer game;
    /**
     * Compared with the last position of cards when the animation ends.
     */
    public final int index;
    public final ArrayList cards;
    public final int mode;
    public MoveAnimatorListener(Playing_MultiPlayer game, int index, ArrayList cards, int mode) {

        this.mode = mode;
        this.game = game;
        this.index = index;
        this.cards = cards;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode){
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode){
            case 0:
                // cards.size() is read when the animation ends. With three cards, only the
                // listener with index 2 acts, and those with index 0 and 1 return without effect.
                if (index == cards.size() - 1) {
                    // Exactly four discarded cards triggers completeTrick; any other count only
                    // refreshes the UI.
                    if (game.discardPile.size() == 4) {
                        Playing_MultiPlayer.completeTrick(game);
                    }
                    else {
                        game.refreshUi();
                    }
                }
                break;
            case 1:
                if (index == cards.size() - 1) {
                    if (game.discardPile.size() == 4) {
                        Playing_MultiPlayer.completeTrick(game);
                    }
                    else {
                        game.refreshUi();
                    }
                }
                break;
            default:
                if (index == cards.size() - 1) {
                    if (game.discardPile.size() == 4) {
                        Playing_MultiPlayer.completeTrick(game);
                    }
                    else {
                        game.refreshUi();
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode){
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (mode){
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
