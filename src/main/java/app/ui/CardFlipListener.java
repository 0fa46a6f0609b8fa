package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.cards.CardView;

/**
 * First half of a mini game card flip: when the card is edge-on its face is shown, so the second
 * half turns it face up. The kind is the flip's outcome code from Hi-Lo (0 to 3) or 4 for 7 Up-Down;
 * every kind flips the same way.
 */
public final class CardFlipListener extends AnimatorListenerAdapter {
    public final CardView card;
    /**
     * Stored for the caller; the flip does the same for every kind.
     */
    public final int kind;

    public CardFlipListener(CardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The face is swapped at the end of this half, when the card is edge-on, so the change
        // cannot be seen.
        card.showFront();
    }
}
