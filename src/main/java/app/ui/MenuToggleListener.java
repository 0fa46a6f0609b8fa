/*
 * Toggles PlayingLudo's in-game button menu. Clicks within 300 ms of the last accepted one are
 * dropped. If the close panel is already visible, the static animateCloseButtons runs. Otherwise
 * the disable overlay and the close panel are shown, and a 300 ms linear animator counts from 0 to
 * 119. That animator feeds ButtonsHeightUpdater on each frame and reports its lifecycle to
 * PlayingLudoAnimatorListener.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorlario.pellatix.PlayingLudo;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class MenuToggleListener implements View.OnClickListener {
    public final PlayingLudo activity;

    public MenuToggleListener(PlayingLudo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 300) {
            return;
        } else {
            activity.lastClickTime = SystemClock.elapsedRealtime();
        }

        x4_2.f(activity).r(x4_2.m);

        // The close panel's visibility is the only open-or-closed state this handler reads, so the
        // panel has to be hidden again for the next click to open the menu.
        if (activity.findViewById(R.id.pl_ld_frm_buttons_close).getVisibility() == View.VISIBLE) {
            PlayingLudo.animateCloseButtons(activity);
            return;
        }

        activity.findViewById(R.id.pl_ld_frm_disable).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.pl_ld_frm_buttons_close).setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(0, 119);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ButtonsHeightUpdater(activity, 0));
        animator.addListener(new PlayingLudoAnimatorListener(activity, 0));
        animator.setDuration(300);
        animator.start();
    }
}
