/*
 * A single boolean, cleared in onAnimationStart and set in onAnimationCancel, decides in
 * onAnimationEnd whether start is called again.
 */
package app.ludo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Restarts the animation each time it ends, unless it was cancelled.
public final class LoopAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    /**
     * Each branch of the three switches does the same thing for every kind, so kind does not
     * change behaviour.
     */
    public final int kind;

    public LoopAnimatorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancelled animator still receives onAnimationEnd afterwards, so this flag is what
        // stops the restart there.
        switch (kind) {
            case 0:
                this.cancelled = true;
                return;
            case 1:
                this.cancelled = true;
                return;
            default:
                this.cancelled = true;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                if (!this.cancelled) {
                    // Calling start fires onAnimationStart again, which clears the flag for the
                    // next cycle.
                    animation.start();
                    return;
                }
                return;
            case 1:
                if (!this.cancelled) {
                    animation.start();
                    return;
                }
                return;
            default:
                if (!this.cancelled) {
                    animation.start();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                // Clearing the flag here lets an animator that was cancelled loop again once it is
                // started anew.
                this.cancelled = false;
                return;
            case 1:
                this.cancelled = false;
                return;
            default:
                this.cancelled = false;
                return;
        }
    }
}
