package anim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * One seat's turn marker on the 29 table: the seat's turn image with a pulse behind it. The table
 * clears all four markers and then shows the one whose turn it is.
 */
public final class AnimationPanel {
    public final Activity activity;
    public final ViewGroup pulseView;
    public final ImageView turnView;
    public final int seat;

    public AnimationPanel(Activity activity, ViewGroup pulseView, ImageView turnView, int seat) {
        this.activity = activity;
        this.pulseView = pulseView;
        this.turnView = turnView;
        this.seat = seat;
    }

    /** Stops the pulse and hides the seat's turn marks. */
    public final void resetTurnIndicator() {
        // A view with a running animation is still drawn while invisible, so the pulse is cleared
        // before hiding.
        pulseView.clearAnimation();
        pulseView.setVisibility(View.INVISIBLE);
        turnView.setVisibility(View.INVISIBLE);
    }

    /** Shows the turn image and pulses behind it (grows by a third and fades, once a second). */
    public final void showTurnIndicator() {
        turnView.setVisibility(View.VISIBLE);
        pulseView.setVisibility(View.VISIBLE);
        // Pivot at the centre (0.5 of its own size), so the pulse grows evenly around the turn
        // image; 1.33 is a third larger.
        ScaleAnimation grow = new ScaleAnimation(1.0f, 1.33f, 1.0f, 1.33f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Both parts repeat without end; only resetTurnIndicator stops the pulse.
        grow.setRepeatCount(Animation.INFINITE);
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setRepeatCount(Animation.INFINITE);
        AnimationSet pulse = new AnimationSet(true);
        pulse.addAnimation(grow);
        pulse.addAnimation(fade);
        // The set's duration applies to both parts, so they grow and fade in step.
        pulse.setDuration(1000L);
        // A second call replaces the running pulse instead of stacking another one.
        pulseView.startAnimation(pulse);
    }
}
