package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.achievement.SaveManager;

/**
 * Multi-mode animator listener. Behavior selected by {@code mode}:
 *
 * <p>On animation end, calls {@code SaveManager.clear()} when a SaveManager was given.
 *
 * <p>Both modes are identical in behavior.
 */
public final class CallbackAnimListener extends AnimatorListenerAdapter
{
    public final SaveManager saveManager;
    public final int mode;

    /**
     * A null SaveManager is allowed; the end callback then does nothing beyond the base call.
     */
    public CallbackAnimListener(final SaveManager saveManager, final int mode) {
        this.mode = mode;
        this.saveManager = saveManager;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.mode) {
            case 0: {
                super.onAnimationEnd(animator);
                final SaveManager saveManager = this.saveManager;
                // Runs on cancel too, because Android also reports onAnimationEnd after a cancel.
                if (saveManager != null) {
                    saveManager.clear();
                }
                return;
            }
            default: {
                super.onAnimationEnd(animator);
                final SaveManager saveManager = this.saveManager;
                if (saveManager != null) {
                    saveManager.clear();
                }
                return;
            }
        }
    }
}
