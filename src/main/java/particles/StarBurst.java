package particles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * The burst of little stars round a round's winner on the 29 and Pellatix tables: copies of the
 * star bitmap fly out from the winner's avatar over up to the given radius and fade away.
 */
public final class StarBurst {
    /** How many stars one burst throws. */
    public static final int COUNT = 24;

    public final ViewGroup parent;
    public final Bitmap star;
    public final int radius;
    public final ArrayList<ImageView> stars = new ArrayList<>();
    public final Random random = new Random();
    /** Whether the stars also spin and shrink as they fly; set by animate(). */
    public boolean spin;
    /** Whether the stars fade as they fly; set by reveal(). */
    public boolean fade;

    public StarBurst(ViewGroup parent, Bitmap star, int radius) {
        this.parent = parent;
        this.star = star;
        this.radius = radius;
    }

    /** Makes the star images, hidden until play(). */
    public final void prepare() {
        stars.clear();
        for (int i = 0; i < COUNT; i++) {
            ImageView view = new ImageView(parent.getContext());
            view.setImageBitmap(star);
            view.setVisibility(View.INVISIBLE);
            stars.add(view);
        }
    }

    /** Stars start at full size; play() needs prepare() first. */
    public final void start() {
        // spin leaves each star at 0.4 scale, so this restores full size before a replay.
        for (ImageView view : stars) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }

    public final void animate() {
        spin = true;
    }

    public final void reveal() {
        fade = true;
    }

    /**
     * Throws the stars from the centre of the anchor over the given time. They are drawn in the
     * window's content frame, so they may fly past the parent's bounds, and go away at the end.
     */
    public final void play(View anchor, int duration, Interpolator interpolator) {
        // Without a content frame, for example when the anchor is not in a window, nothing is
        // played.
        final ViewGroup content = (ViewGroup) anchor.getRootView().findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int[] anchorLocation = new int[2];
        int[] contentLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        content.getLocationInWindow(contentLocation);
        // Both positions are window coordinates, so the difference places the star in content.
        // With the anchor at x 300, content at 0, anchor width 100 and star width 20: 300 + 50 -
        // 10 = 340, which centres the star on the anchor.
        float centerX = anchorLocation[0] - contentLocation[0] + anchor.getWidth() / 2f - star.getWidth() / 2f;
        float centerY = anchorLocation[1] - contentLocation[1] + anchor.getHeight() / 2f - star.getHeight() / 2f;
        for (final ImageView view : stars) {
            // A star still flying from an earlier play() has a parent, and addView throws
            // IllegalStateException for it.
            content.addView(view, new FrameLayout.LayoutParams(star.getWidth(), star.getHeight()));
            view.setX(centerX);
            view.setY(centerY);
            view.setVisibility(View.VISIBLE);
            double angle = random.nextDouble() * 2 * Math.PI;
            // Between 40% and 100% of radius; a radius of 200 gives 80 to 200.
            float distance = radius * (0.4f + 0.6f * random.nextFloat());
            AnimatorSet set = new AnimatorSet();
            ArrayList<Animator> parts = new ArrayList<>();
            parts.add(ObjectAnimator.ofFloat(view, View.X, centerX + (float) (Math.cos(angle) * distance)));
            parts.add(ObjectAnimator.ofFloat(view, View.Y, centerY + (float) (Math.sin(angle) * distance)));
            if (spin) {
                parts.add(ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f));
                parts.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.4f));
                parts.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.4f));
            }
            if (fade) {
                parts.add(ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f));
            }
            set.playTogether(parts);
            // Each star leaves at its own moment within the first half of the burst.
            set.setStartDelay(random.nextInt(Math.max(1, duration / 2)));
            // A delay under half plus a run of half ends every star within duration: 1000 gives a
            // delay of 0..499 and a run of 500.
            set.setDuration(duration / 2);
            set.setInterpolator(interpolator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Also called when the set is cancelled, so a star is never left in the
                    // content frame.
                    content.removeView(view);
                }
            });
            set.start();
        }
    }
}
