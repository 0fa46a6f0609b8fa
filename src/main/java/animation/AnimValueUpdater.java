package animation;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import app.ui.AchievementClaimListener;
import app.ui.HiLoGame;

import com.dorlario.pellatix.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import display.ValueDisplay;

/**
 * Multi-mode value animator updater. Updates a UI element on each animation frame.
 * The mode and target are set via constructor {@code (Object, int)}.
 *
 * <p>Mode 0 — {@code target = CoinLabelBuilder}:
 * - Sets the anchor TextView to the animated {@link Long} value formatted via
 *   {@link GameUtils#formatAmount(long, boolean)}, using the builder's {@code withSign} flag.
 *
 * <p>Mode 1 — {@code target = TextView}:
 * - Updates the TextView text with {@link GameUtils#abbreviateAmount(long)} output.
 *
 * <p>Mode 2 — {@code target = RewardTask}:
 * - Sets the progress bar of the claim row to the animated {@link Integer} value.
 *
 * <p>Mode 3 — {@code target = HiLoGame}:
 * - Updates the coin value TextView in the HiLo game with the formatted amount.
 *
 * <p>Mode 4 — {@code target = TextInputLayout}:
 * - Passes the animated {@link Float} value to the layout's text helper.
 *
 * <p>Mode 5 — {@code target = ValueDisplay}:
 * - Passes the animated {@link Long} value to {@link ValueDisplay#showValue}.
 *
 * <p>Any other mode — {@code target = BottomSheetBehavior}:
 * - Applies the animated {@link Float} value to the sheet's shape drawable state and
 *   invalidates the drawable when the value changed.
 */
public final class AnimValueUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final Object target;
    public final int mode;

    /**
     * The target's type must match the mode, or the cast in onAnimationUpdate throws on the first
     * frame.
     */
    public AnimValueUpdater(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0: {
                // The animator must produce Long values in modes 0, 1, 3 and 5, Integer in mode 2
                // and Float in mode 4 and the default.
                final Long animatedValue = (Long) valueAnimator.getAnimatedValue();
                final CoinLabelBuilder coinLabelBuilder = (CoinLabelBuilder)this.target;
                // Updates the anchor itself, not the floating label built by CoinLabelBuilder.
                coinLabelBuilder.anchor.setText("" + GameUtils.formatAmount(animatedValue.longValue(), coinLabelBuilder.withSign));
                return;
            }
            case 1: {
                final Long animatedValue = (Long) valueAnimator.getAnimatedValue();
                System.out.println("Animated Value: " + animatedValue);
                ((TextView)this.target).setText(GameUtils.abbreviateAmount(animatedValue.longValue()));
                return;
            }
            case 2: {
                final Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
                ((AchievementClaimListener)((RewardTask)this.target).target).rowHolder.progressBar.setProgress(animatedValue.intValue());
                return;
            }
            case 3: {
                final Long animatedValue = (Long) valueAnimator.getAnimatedValue();
                ((TextView) ((HiLoGame)this.target).game.findViewById(R.id.tv_hilo_coinsValues)).setText(GameUtils.formatAmount(animatedValue.longValue(), true));
                return;
            }
            case 4: {
                ((TextInputLayout)this.target).w0.m((Float)valueAnimator.getAnimatedValue());
                return;
            }
            case 5: {
                final Long animatedValue = (Long) valueAnimator.getAnimatedValue();
                System.out.println("Animated Value: " + animatedValue);
                ((ValueDisplay)this.target).showValue(animatedValue);
                return;
            }
            default: {
                final float floatValue = (Float) valueAnimator.getAnimatedValue();
                final ga.i_2 shapeDrawable = ((BottomSheetBehavior)this.target).i;
                // No drawable means nothing to update, so the frame is skipped.
                if (shapeDrawable != null) {
                    final ga.g_2 drawableState = shapeDrawable.b;
                    // Comparing first skips invalidation when the value is unchanged, saving a
                    // redraw on repeated frames.
                    if (drawableState.j != floatValue) {
                        drawableState.j = floatValue;
                        shapeDrawable.f = true;
                        shapeDrawable.g = true;
                        shapeDrawable.invalidateSelf();
                    }
                }
                return;
            }
        }
    }
}
