package app.overlay;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * The in-game notification toast: a title overlay that TaskRunnable kind 17 adds to the container
 * and fades in and out, and that AnimatorEndListener kind 1 removes when the fade ends.
 */
public final class OverlayHolder {
    /** The title text; cleared when the overlay is removed. */
    public String message;
    /**
     * The view group the overlay is added to and removed from.
     */
    public ViewGroup container;
    /** The overlay layout holding tvNotificationTitle. */
    public View overlayView;
    public ObjectAnimator animator;
}
