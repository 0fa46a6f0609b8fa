package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlario.pellatix.R;

import app.achievement.SaveManager;

/**
 * Flies a handful of coin (or diamond) icons inside parent from the source view to the target
 * counter, one after another, and runs the callback's clear() once the last one has landed.
 */
public final class CoinAnimator {
    /**
     * Also the count of landings; the callback waits for the last of them.
     */
    public static final int ICON_COUNT = 8;

    public final Activity activity;
    public final ViewGroup parent;
    public final View target;
    public final View source;

    /**
     * parent must be a ViewGroup, since the icons are added to it.
     */
    public CoinAnimator(Activity activity, View parent, View target, View source) {
        this.activity = activity;
        this.parent = (ViewGroup) parent;
        this.target = target;
        this.source = source;
    }

    /** Starts the flight after startDelay ms; diamonds flies diamond icons instead of coins. */
    public final void play(long startDelay, boolean diamonds, final SaveManager onDone) {
        // Positions are read when play is called; if the views are not laid out yet, the positions
        // and sizes come out 0.
        int[] parentLocation = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        // Window positions minus the parent's give positions inside parent, where setX and setY
        // work.
        parent.getLocationInWindow(parentLocation);
        source.getLocationInWindow(from);
        target.getLocationInWindow(to);
        // Icons take the counter's height, or 48 px while it is not laid out yet.
        int size = target.getHeight() > 0 ? target.getHeight() : 48;
        // Centres the icon on the source. Example: source 100 px wide, size 48: offset (100 - 48)
        // / 2 = 26.
        float startX = from[0] - parentLocation[0] + (source.getWidth() - size) / 2f;
        float startY = from[1] - parentLocation[1] + (source.getHeight() - size) / 2f;
        float endX = to[0] - parentLocation[0] + (target.getWidth() - size) / 2f;
        float endY = to[1] - parentLocation[1] + (target.getHeight() - size) / 2f;
        for (int index = 0; index < ICON_COUNT; index++) {
            final ImageView icon = new ImageView(activity);
            icon.setImageResource(diamonds ? R.drawable.new_diamond_icon : R.drawable.new_coin_icon);
            parent.addView(icon, new ViewGroup.LayoutParams(size, size));
            icon.setX(startX);
            icon.setY(startY);
            AnimatorSet flight = new AnimatorSet();
            flight.playTogether(ObjectAnimator.ofFloat(icon, View.X, startX, endX),
                    ObjectAnimator.ofFloat(icon, View.Y, startY, endY));
            flight.setDuration(500L);
            // Icons leave 60 ms apart: icon 0 at startDelay, icon 7 at startDelay + 420 ms,
            // landing at startDelay + 920 ms.
            flight.setStartDelay(startDelay + index * 60L);
            // All flights last 500 ms and the last one starts last, so it lands last and onDone
            // runs once.
            final boolean last = index == ICON_COUNT - 1;
            flight.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each icon leaves parent when it lands; onAnimationEnd also runs on cancel,
                    // so a cancelled flight still removes it.
                    parent.removeView(icon);
                    if (last && onDone != null) {
                        onDone.clear();
                    }
                }
            });
            flight.start();
        }
    }

    /**
     * Same as play.
     */
    public final void animate(long startDelay, boolean diamonds, SaveManager onDone) {
        play(startDelay, diamonds, onDone);
    }

    public final void animateWithDelay(long startDelay, boolean diamonds, SaveManager onDone) {
        play(startDelay, diamonds, onDone);
    }

    public final void playCoinAnimation(long startDelay, boolean diamonds, SaveManager onDone) {
        play(startDelay, diamonds, onDone);
    }

    /** Diamonds fly at once. */
    public final void animate(SaveManager onDone) {
        play(0L, true, onDone);
    }

    /**
     * Same as animate(onDone).
     */
    public final void playDiamondAnimation(SaveManager onDone) {
        play(0L, true, onDone);
    }
}
