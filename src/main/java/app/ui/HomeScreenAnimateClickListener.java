/*
 * Moves the home screen's flyingImage onto the anchor view over 300 ms. At the same time it resets
 * Y rotation to 0 and both scales to 1, and an AnimatorEndCallback built from this listener
 * handles the end.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import app.pellatix.ui.AnimatorEndCallback;
import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;

public final class HomeScreenAnimateClickListener implements View.OnClickListener {

    public final HomeScreen screen;
    /**
     * Only element 0 is read, and only at click time, so a change made to the array after
     * construction still takes effect.
     */
    public final boolean[] flags;
    public final View anchor;

    public HomeScreenAnimateClickListener(final View anchor, final HomeScreen screen, final boolean[] flags) {
        this.screen = screen;
        this.flags = flags;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        if (!flags[0]) {
            screen.lastClickTime = SystemClock.elapsedRealtime() - 600L;
        }
        x4_2.f(screen).r(x4_2.m);
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // getLocationInWindow gives window coordinates, while View.X and View.Y are relative to
        // the parent. The image therefore lands on the anchor only when its parent starts at the
        // window origin.
        final ObjectAnimator xAnimator = ObjectAnimator.ofFloat(screen.flyingImage, View.X, location[0]);
        final ObjectAnimator yAnimator = ObjectAnimator.ofFloat(screen.flyingImage, View.Y, location[1]);
        if (Build.VERSION.SDK_INT == 33) {
            // 2 is View.LAYER_TYPE_HARDWARE, and it is applied only on API level 33 exactly.
            screen.flyingImage.setLayerType(2, null);
        }
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(screen.flyingImage, View.ROTATION_Y, 0.0f);
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(screen.flyingImage, "scaleX", 1.0f);
        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(screen.flyingImage, "scaleY", 1.0f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnimator, yAnimator, rotationAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorEndCallback(this, 3));
        animatorSet.start();
    }
}
