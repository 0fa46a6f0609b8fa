/*
 * The repeat-tap state lives on the ScoreboardDialog rather than on this listener, so separate
 * instances created for the same dialog share one throttle window.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import app.achievement.GameUtils;
import app.popup.UiActionTask;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Shows the frame and runs the follow-up task through the shared helper; taps within 700 ms are ignored.
 */
public final class FrameClickListener implements View.OnClickListener {

    public final ScoreboardDialog owner;
    public final FrameLayout frame;
    public final FrameLayout container;
    /**
     * container, rewardAmount and item are not read in onClick; they reach the FrameAnimationTask
     * created below because that task is handed this listener.
     */
    public final long rewardAmount;
    public final UiActionTask item;

    public FrameClickListener(ScoreboardDialog svc, FrameLayout fl, FrameLayout bg, long rewardAmount, UiActionTask m) {
        this.owner = svc;
        this.frame = fl;
        this.container = bg;
        this.rewardAmount = rewardAmount;
        this.item = m;
    }

    @Override
    public void onClick(View v) {
        final long t = SystemClock.elapsedRealtime();
        final ScoreboardDialog svc = this.owner;
        final Activity activity = svc.activity;
        if (t - svc.lastClickTime < 700) {
            return;
        }
        svc.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        // The frame is made visible before the reward request, so it is already on screen when the
        // shared helper takes over.
        frame.setVisibility(View.VISIBLE);
        GameUtils.getSharedHelper(activity, activity.getApplicationContext())
                .showReward(activity, null, new FrameAnimationTask(this, 2));
    }
}
