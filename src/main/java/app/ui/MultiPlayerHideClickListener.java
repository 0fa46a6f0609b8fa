/*
 * Dismisses the multiplayer tutorial overlay when tapped, after the x4_2 call.
 */
package app.ui;

import android.view.View;

import com.dorlario.pellatix.MultiPlayerActivity;
import com.google.android.gms.internal.ads.x4_2;

public final class MultiPlayerHideClickListener implements View.OnClickListener {

    public final MultiPlayerActivity activity;

    public MultiPlayerHideClickListener(MultiPlayerActivity ref) {
        this.activity = ref;
    }

    @Override
    public void onClick(View v) {
        final MultiPlayerActivity c = this.activity;
        x4_2.f(c).r(x4_2.m);
        // A disabled view no longer delivers clicks, so repeat taps on it never reach this
        // listener again.
        v.setEnabled(false);
        c.tutorialLayout.startAnimation(c.fadeInAnimation);
        // GONE is set in the same call that starts the animation, not when the animation ends.
        c.tutorialLayout.setVisibility(View.GONE);
    }
}
