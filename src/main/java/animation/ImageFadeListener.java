package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.pellatix.anim.AnimationStepListener;

/**
 * Multi-mode animator listener. Behavior differs by {@code mode}:
 *
 * <p>Mode 0 — {@code (ImageView)}:
 * - On animation end: hides the ImageView and removes it from its parent layout.
 *
 * <p>Any other mode — {@code (ImageView)}:
 * - On animation end: starts a new animator that fades the image from alpha 1→0 over 100 ms
 *   and attaches an {@link AnimationStepListener} to it.
 */
public final class ImageFadeListener extends AnimatorListenerAdapter
{
    public final ImageView view;
    public final int mode;

    /**
     * Mode 0 detaches the view; every other value runs the fade-out chain.
     */
    public ImageFadeListener(final ImageView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final int mode = this.mode;
        final ImageView view = this.view;
        switch (mode) {
            case 0: {
                super.onAnimationEnd(animator);
                try {
                    // A missing parent throws and is caught here.
                    view.setVisibility(View.GONE);
                    ((ViewGroup) view.getParent()).removeView(view);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                super.onAnimationEnd(animator);
                // Starts from full alpha regardless of the current alpha, so a partly faded view
                // jumps to opaque first.
                final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, new float[] { 1.0f, 0.0f });
                fadeOut.setDuration(100L);
                // The listener is added after start(), which still works because end callbacks
                // fire later on the animation thread.
                fadeOut.start();
                fadeOut.addListener(new AnimationStepListener(this, 25));
                return;
            }
        }
    }
}
