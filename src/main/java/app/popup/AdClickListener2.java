/*
 * Handles a tap on the reward button of a HomeSwipePopup. Taps that come less than 700 ms after
 * the last accepted one are ignored. Otherwise it calls x4_2 with the home screen and makes the
 * hsa_frm_disable_view view visible. It then asks the shared GameUtils helper to show a reward,
 * passing a RewardTask built from this listener and 12.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class AdClickListener2 implements View.OnClickListener {
    public final HomeSwipePopup activity;

    public AdClickListener2(HomeSwipePopup activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Activity currentActivity = GameUtils.activity;
        long currentTime2 = SystemClock.elapsedRealtime();
        HomeSwipePopup d = activity;
        HomeScreen h = d.homeScreen;

        // Debounce. If the last accepted tap was at 10000 ms and this one comes at 10500 ms, the
        // gap of 500 is under 700, so the tap is dropped.
        if ((currentTime2 - d.lastTapTime) < 700) {
            return;
        }
        d.lastTapTime = SystemClock.elapsedRealtime();

        x4_2.f(h).r(x4_2.m);
        HomeScreen home = h;
        Activity activity = home;
        d.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);
        GameUtils.getSharedHelper(activity, home.getApplicationContext()).showReward(activity, d.getWindow(), new RewardTask(this, 12));
    }
}
