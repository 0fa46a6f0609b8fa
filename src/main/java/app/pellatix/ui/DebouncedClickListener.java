/*
 * Throttled click handler on a ScorecardDialog that starts a rewarded-ad flow. The time of the
 * last accepted tap lives in the dialog's timestamp field, so the 700 ms window is shared by every
 * listener that holds the same dialog. An accepted tap shows the s29_sc_frm_disable view and
 * passes showReward a RewardTask built around this listener.
 */
package app.pellatix.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final ScorecardDialog screen;
    public final long rewardAmount;
    public final GameAction callback;

    public DebouncedClickListener(ScorecardDialog gameScreen, long j, GameAction gameAction) {
        this.screen = gameScreen;
        this.rewardAmount = j;
        this.callback = gameAction;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        Activity activity = this.screen.activity;
        // Ignore taps within 700 ms of the last accepted one
        if (currentTime - this.screen.timestamp < 700L) {
            return;
        }
        // Example: with the last tap accepted at 10,000 ms, a tap at 10,500 gives 500 and returns,
        // while a tap at 10,700 gives 700 and goes through and becomes the new reference time.
        this.screen.timestamp = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        this.screen.findViewById(R.id.s29_sc_frm_disable).setVisibility(View.VISIBLE);
        GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showReward(activity, this.screen.getWindow(), new RewardTask(this, 1));
    }
}
