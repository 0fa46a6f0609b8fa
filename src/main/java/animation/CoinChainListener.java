package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.achievement.SaveManager;

/**
 * Chained animator listener that runs the second phase of a coin animation sequence.
 * The mode is selected via constructor parameter {@code mode}:
 *
 * <p>Mode 0 — chained after the DiamondBadge panel move:
 * - Starts a 700 ms value animator that counts from {@code abs(panel amount) + amount}
 *   down to {@code amount}, shown through a {@link TextAlphaUpdater}.
 * - A {@link CallbackAnimListener} calls {@code SaveManager.clear()} at the end of the count.
 *
 * <p>Any other mode — chained after the DiamondBadge panel fade-out:
 * - Removes the panel layout from its parent ViewGroup, if attached.
 */
public final class CoinChainListener extends AnimatorListenerAdapter
{
    public final CoinAnimListener coinListener;
    public final int mode;

    /**
     * Mode 0 follows the panel move and mode 1 the panel fade, as attached by CoinAnimListener
     * mode 1.
     */
    public CoinChainListener(final CoinAnimListener coinListener, final int mode) {
        this.mode = mode;
        this.coinListener = coinListener;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final int mode = this.mode;
        final CoinAnimListener coinListener = this.coinListener;
        switch (mode) {
            case 0: {
                super.onAnimationEnd(animator);
                final DiamondBadge convertClickListener = (DiamondBadge)coinListener.owner;
                final long amount = coinListener.amount;
                final SaveManager saveManager = (SaveManager) coinListener.target;
                // e.g. panel amount -500 and amount 200 counts from 700 down to 200 over 700 ms.
                final long start = Math.abs(convertClickListener.amount) + amount;
                // LongEvaluator interpolates the same way in mode 1 as in its default.
                final ValueAnimator counter = ValueAnimator.ofObject(new LongEvaluator(1), start, amount);
                counter.setDuration(700L);
                counter.addUpdateListener(new TextAlphaUpdater(convertClickListener, 0));
                counter.start();
                // Added after start(), which is still in time for the end callback; clear() runs
                // after the count ends or is cancelled.
                counter.addListener(new CallbackAnimListener(saveManager, 1));
                return;
            }
            default: {
                super.onAnimationEnd(animator);
                final DiamondBadge convertClickListener = (DiamondBadge)coinListener.owner;
                final LinearLayout layout = (LinearLayout) convertClickListener.layout;
                // Checked because the panel can already be detached or never set, and removing it
                // again would fail.
                if (layout != null && layout.getParent() != null) {
                    ((ViewGroup)((LinearLayout) convertClickListener.layout).getParent()).removeView((LinearLayout) convertClickListener.layout);
                }
                return;
            }
        }
    }
}
