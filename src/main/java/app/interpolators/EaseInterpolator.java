package app.interpolators;

import android.view.animation.Interpolator;

/**
 * Easing curves for the table animations: kind 1 eases out (fast start, soft landing), any other
 * kind eases in and out.
 */
public final class EaseInterpolator implements Interpolator {
    public final int kind;

    public EaseInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 1) {
            // Quadratic ease out: t = 0.5 gives 0.75.
            return 1.0f - (1.0f - t) * (1.0f - t);
        }
        // The two halves meet at 0.5 when t = 0.5. For example, t = 0.25 gives 0.125.
        return t < 0.5f ? 2.0f * t * t : 1.0f - 2.0f * (1.0f - t) * (1.0f - t);
    }
}
