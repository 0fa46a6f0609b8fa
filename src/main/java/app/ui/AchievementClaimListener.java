/*
 * Click handler for one achievement row. It drops clicks that arrive within one second of the last
 * accepted one, then asks the shared helper to show a reward. The RewardTask it passes wraps this
 * listener, so later steps can reach the row's adapter, index and view holder.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.AchivementClass;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;

public final class AchievementClaimListener implements View.OnClickListener {
    public final AchivementAdapter screen;
    public final AchivementViewHolder rowHolder;
    public final int index;

    public AchievementClaimListener(AchivementAdapter screen, int index, AchivementViewHolder rowHolder) {
        this.screen = screen;
        this.index = index;
        this.rowHolder = rowHolder;
    }

    @Override
    public void onClick(View v) {
        AchivementClass activity = screen.activity;

        // The timestamp lives on the activity, so RewardClaimListener, which reads the same
        // lastTime, shares this one-second window.
        if (SystemClock.elapsedRealtime() - activity.lastTime < 1000) {
            return;
        } else {
            activity.lastTime = SystemClock.elapsedRealtime();
        }

        x4_2.f(activity).r(x4_2.m);
        GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showReward(activity, null, new RewardTask(this, 24));
    }
}
