/*
 * Drives the height of the Ludo screen's button frame from a running integer animation, passing
 * each animated value through GameUtils.computeItemWidth.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import app.achievement.GameUtils;
import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;

/**
 * Sets {@code pl_ld_frm_buttons}'s height to the scaled animated value on every animation frame.
 * Both kinds do the same.
 */
public final class ButtonsHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final PlayingLudo ludo;

   public ButtonsHeightUpdater(PlayingLudo ludo, int kind) {
      this.kind = kind;
      this.ludo = ludo;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator valueAnimator) {
      // The cast needs an integer animator such as one built with ofInt; a float animator throws
      // ClassCastException here.
      int animValue = (Integer) valueAnimator.getAnimatedValue();
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ludo.findViewById(R.id.pl_ld_frm_buttons).getLayoutParams();
      params.height = GameUtils.computeItemWidth(animValue);
      // The params object is changed in place, so requestLayout is what applies the new height.
      ludo.findViewById(R.id.pl_ld_frm_buttons).requestLayout();
   }
}
