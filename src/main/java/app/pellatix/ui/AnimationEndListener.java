package app.pellatix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import Playing29.Playing29Card;

/**
 * Steps of the 29 table's trump card move (target is the CardActionTask that built them): kind 0
 * starts the move set in extra once the scale-back ends, kind 1 leaves the card exactly on the
 * trump slot whose window position is in extra.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AnimationEndListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        switch (kind) {
            case 0:
                ((AnimatorSet) extra).start();
                break;
            // Any kind other than 0 takes this path.
            default: {
                Playing29Card activity = ((CardActionTask) target).activity;
                int[] location = (int[]) extra;
                // The card may be gone by the time the move ends; then nothing is placed.
                if (activity.animatedTrumpCard != null) {
                    // This also runs when the move is cancelled, so the card still lands exactly
                    // on the slot.
                    activity.animatedTrumpCard.setX(location[0]);
                    activity.animatedTrumpCard.setY(location[1]);
                }
                break;
            }
        }
    }
}
