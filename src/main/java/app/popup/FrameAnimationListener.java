/*
 * Swaps ThemeDialog tab frames around an animation, keyed by the dialog's shared selectedTab.
 */
package app.popup;

import android.view.View;
import android.widget.FrameLayout;

import com.dorlario.pellatix.R;

public final class FrameAnimationListener implements android.view.animation.Animation.AnimationListener {
    public final ThemeDialog activity;
    public final int index;
    public final FrameLayout[] frames;

    public FrameAnimationListener(ThemeDialog activity, FrameLayout[] frames, int index) {
        this.activity = activity;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        // The frame hidden here is the previously selected one, because selectedTab is reassigned
        // only on the next line; reversing the order would hide the new frame instead.
        int selectedTab = activity.selectedTab;  // current tab index
        frames[selectedTab].setVisibility(View.GONE); // hide the current frame
        activity.selectedTab = index; // update selected tab
        int disableViewId = R.id.th_frm_disable_view;
        // Hides the dialog's disable view once the switch is complete.
        activity.findViewById(disableViewId).setVisibility(View.GONE); // hide disable view
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
        // No operation
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
        // selectedTab still names the old tab during the animation, so the frame made visible here
        // is the outgoing one, which the end callback then hides; index must be within the frames
        // array for both callbacks.
        int selectedTab = activity.selectedTab;
        frames[selectedTab].setVisibility(View.VISIBLE); // show current frame
    }
}
