package app.pellatix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Ends the 29 table's sliding amount image (kind 1, owner a CardSlideAnimTask): once the slide is
 * over the image leaves the screen.
 */
public final class AnimEndListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public AnimEndListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The owner is cast to CardSlideAnimTask whatever kind is, so any other owner throws a
        // ClassCastException.
        ImageView view = ((CardSlideAnimTask) owner).view;
        // A view that has already been removed has no parent, so a second end call skips the
        // removal.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
