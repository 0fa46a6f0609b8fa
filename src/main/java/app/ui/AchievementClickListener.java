/*
 * Handles a tap on an achievement row. Taps within 1000 ms of the activity's lastTime are dropped;
 * otherwise lastTime is renewed, the x4_2 call runs, and the shared helper shows a reward whose
 * follow-up is a RewardTask built from this listener.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import com.dorlario.pellatix.AchivementClass;
import com.google.android.gms.internal.ads.x4_2;

public final class AchievementClickListener implements View.OnClickListener {

    public final AchivementAdapter owner;
    /**
     * Row index; the RewardTask receives this listener, so it can read this field.
     */
    public final int position;

    public AchievementClickListener(AchivementAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        final long t = SystemClock.elapsedRealtime();
        final AchivementClass a = owner.activity;
        if (t - a.lastTime < 1000L) {
            return;
        }
        a.lastTime = SystemClock.elapsedRealtime();
        x4_2.f(a).r(x4_2.m);
        GameUtils.getSharedHelper(a, a.getApplicationContext())
                .showReward(a, null, new RewardTask(this, 23));
    }
}
