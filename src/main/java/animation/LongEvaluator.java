package animation;

import Playing29.Playing29Card;

import android.animation.TypeEvaluator;

/**
 * A {@link TypeEvaluator} that performs linear interpolation between two {@link Long} values.
 * Useful for animating numeric counters smoothly between two long endpoints.
 *
 * <p>Formula: {@code startValue + (long)((endValue - startValue) * fraction)}
 *
 * <p>Every mode interpolates the same way; mode 2 also reads {@code Playing29Card.activeInstance}
 * before interpolating.
 */
public final class LongEvaluator implements TypeEvaluator
{
    public final int mode;

    public LongEvaluator(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object evaluate(final float fraction, final Object startValue, final Object endValue) {
        final int mode = this.mode;
        final Long start = (Long)startValue;
        final Long end = (Long)endValue;
        switch (mode) {
            case 0: {
                // Truncates toward zero, e.g. start 100, end 0, fraction 0.25 gives 100 +
                // (long)(-25.0) = 75.
                return start + (long)((end - start) * fraction);
            }
            case 1: {
                return start + (long)((end - start) * fraction);
            }
            case 2: {
                // The value read here is not used; the result is the same as the other modes.
                final Playing29Card activeInstance = Playing29Card.activeInstance;
                // falls through to the interpolation below
            }
            default: {
                return start + (long)((end - start) * fraction);
            }
        }
    }
}
