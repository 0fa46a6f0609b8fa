package animation;

import Playing29.Playing29Card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.achievement.GameUtils;
import app.achievement.SaveManager;
import app.pellatix.anim.AnimationStepListener;

import com.dorlario.pellatix.R;

/**
 * Multi-mode animator listener that triggers a follow-up animation based on {@code mode}:
 *
 * <p>Mode 0 — {@code (CoinLabelBuilder)}:
 * - On animation end: runs a scale pulse (1.0→1.5→1.0) on the label layout over 300 ms.
 *
 * <p>Mode 1 — {@code (DiamondBadge)}:
 * - On animation end: moves the panel to 30 dp above the value text over 400 ms with a
 *   200 ms start delay, and fades the panel out over 200 ms after a 500 ms delay.
 * - Registers new {@link CoinChainListener} instances for each phase.
 *
 * <p>Mode 2 — {@code (Playing29Card, ImageView)}:
 * - On animation end: hides and removes the ImageView from its parent.
 * - Calls {@link Playing29Card#animateCounter(long, long, TextView)} to animate the jackpot counter
 *   from {@code lastActionTime} to {@code lastActionTime + amount}, then adds {@code amount}
 *   to {@code lastActionTime}.
 */
public final class CoinAnimListener extends AnimatorListenerAdapter
{
    public final int mode;
    public final Object owner;
    public final Object target;
    public final long amount;

    /**
     * Mode 2 shows the counter increase for the jackpot once the coin image finishes.
     */
    public CoinAnimListener(final Playing29Card playing29Card, final ImageView imageView, final long amount) {
        this.mode = 2;
        this.owner = playing29Card;
        this.target = imageView;
        this.amount = amount;
    }

    /**
     * target holds the SaveManager in modes 0 and 1; owner must be a CoinLabelBuilder in mode 0
     * and a DiamondBadge in mode 1.
     */
    public CoinAnimListener(final Object owner, final long amount, final SaveManager saveManager, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.amount = amount;
        this.target = saveManager;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final Object owner = this.owner;
        switch (this.mode) {
            case 0: {
                super.onAnimationEnd(animator);
                final CoinLabelBuilder coinLabelBuilder = (CoinLabelBuilder)owner;
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(coinLabelBuilder.layout, View.SCALE_X, new float[] { 1.0f, 1.5f, 1.0f });
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(coinLabelBuilder.layout, View.SCALE_Y, new float[] { 1.0f, 1.5f, 1.0f });
                final AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleX, scaleY);
                set.setDuration(300L);
                set.setInterpolator(new LinearInterpolator());
                // The pulse's end is handled by step 2 of AnimationStepListener with this listener
                // as its source.
                set.addListener(new AnimationStepListener(this, 2));
                set.start();
                return;
            }
            case 1: {
                super.onAnimationEnd(animator);
                final int[] location = new int[2];
                final DiamondBadge convertClickListener = (DiamondBadge)owner;
                ((TextView)convertClickListener.valueText).getLocationInWindow(location);
                // Y is in parent coordinates while the location is window coordinates, so the
                // panel lands 30 dp above the text only when the parent starts at the window's
                // top.
                final ObjectAnimator moveUp = ObjectAnimator.ofFloat((LinearLayout)convertClickListener.layout, View.Y, new float[] { location[1] - GameUtils.scaleByDensity(30) });
                final AnimatorSet set = new AnimatorSet();
                set.playTogether(moveUp);
                set.setDuration(400L);
                // With the 200 ms delay and 400 ms duration the move ends at 600 ms, while the
                // fade below runs from 500 to 700 ms, so the two overlap by 100 ms.
                set.setStartDelay(200L);
                set.setInterpolator(new LinearInterpolator());
                set.start();
                // Ending the move starts the count animation through CoinChainListener mode 0.
                set.addListener(new CoinChainListener(this, 0));
                final ObjectAnimator fadeOut = ObjectAnimator.ofFloat((LinearLayout)convertClickListener.layout, View.ALPHA, new float[] { 1.0f, 0.0f });
                final AnimatorSet set2 = new AnimatorSet();
                set2.playTogether(fadeOut);
                set2.setDuration(200L);
                set2.setStartDelay(500L);
                // Ending the fade removes the panel through CoinChainListener mode 1.
                set2.addListener(new CoinChainListener(this, 1));
                set2.start();
                return;
            }
            default: {
                // Any mode other than 0 or 1 expects a Playing29Card owner and an ImageView
                // target, which only the three-argument constructor supplies.
                final Playing29Card playing29Card = (Playing29Card)owner;
                final ImageView imageView = (ImageView)this.target;
                // The view is hidden before removal, so it disappears even when removal fails; a
                // null parent throws here and is caught.
                imageView.setVisibility(View.GONE);
                final ViewGroup viewGroup = (ViewGroup)imageView.getParent();
                try {
                    viewGroup.removeView(imageView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The counter animates from the old total to the new one, and the total is then
                // advanced so the next coin starts where this one stopped.
                final long lastActionTime = playing29Card.lastActionTime;
                final long amount = this.amount;
                Playing29Card.animateCounter(lastActionTime, lastActionTime + amount, (TextView) playing29Card.findViewById(R.id.tvJackPotCoinValue));
                playing29Card.lastActionTime += amount;
                return;
            }
        }
    }
}
