package animation;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.achievement.GameUtils;

/**
 * Multi-mode value animator updater that updates text or alpha during transitions.
 * Mode and target are set via constructor {@code (Object, int)}.
 *
 * <p>Mode 0 — {@code target = DiamondBadge}:
 * - Sets the value TextView to the animated {@link Long} value formatted via
 *   {@link GameUtils#formatAmount(long, boolean)}.
 *
 * <p>Mode 1 — {@code target = ja.k_2}:
 * - Sets the alpha of its view to the animated value.
 *
 * <p>Any other mode — {@code target = r5.v_2}:
 * - On each animation frame, either calls {@code invalidateSelf()} on the drawable
 *   (when its setting is {@code ENABLED}) or passes the animator's current value to its layer.
 */
public final class TextAlphaUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final Object target;
    public final int mode;

    /**
     * The target's type must match the mode or the cast fails on the first frame.
     */
    public TextAlphaUpdater(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0: {
                final DiamondBadge convertClickListener = (DiamondBadge)this.target;
                final Long animatedValue = (Long) valueAnimator.getAnimatedValue();
                System.out.println("Animated Value: " + animatedValue);
                ((TextView)convertClickListener.valueText).setText(GameUtils.formatAmount(animatedValue.longValue(), true));
                return;
            }
            case 1: {
                // The target must be a ja.k_2 that the ja.o_2 variable can hold.
                final ja.o_2 bar = (ja.k_2)this.target;
                final float floatValue = (Float)valueAnimator.getAnimatedValue();
                bar.d.setAlpha(floatValue);
                return;
            }
            default: {
                final r5.v_2 drawable = (r5.v_2) this.target;
                final r5.a_2 setting = drawable.L;
                // A null setting counts as AUTOMATIC, so only an explicit ENABLED invalidates the
                // drawable.
                if (((setting == null) ? r5.a_2.AUTOMATIC : setting) == r5.a_2.ENABLED) {
                    drawable.invalidateSelf();
                }
                else {
                    final z5.b_2 layer = drawable.o;
                    // No layer means nothing receives the value and the frame is skipped.
                    if (layer != null) {
                        // Passes the drawable's current value from its b field rather than the
                        // animator's animated value.
                        layer.r(drawable.b.d());
                    }
                }
                return;
            }
        }
    }
}
