/*
 * Passes each animated value to the ImageView's setImageLevel. The value is cast to Integer, so
 * the animator must produce integers, as ValueAnimator.ofInt does; a float animator throws
 * ClassCastException. Both branches of the mode switch do the same thing.
 */
package app.popup;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class ImageLevelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ImageView imageView;

    public ImageLevelUpdateListener(ImageView view, int mode) {
        this.mode = mode;
        this.imageView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        switch (mode) {
            case 0: {
                Integer level = (Integer) va.getAnimatedValue();
                imageView.setImageLevel(level);
                break;
            }
            default: {
                Integer level = (Integer) va.getAnimatedValue();
                imageView.setImageLevel(level);
                break;
            }
        }
    }
}
