package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;

/**
 * Skip button of the daily quest in the home swipe popup: a rewarded ad counts one step of the
 * quest (RewardTask kind 13). The overlay blocks the popup until the ad is over.
 */
public final class AdDisableClick implements View.OnClickListener {
    public final HomeSwipePopup host;

    public AdDisableClick(HomeSwipePopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        HomeScreen homeScreen = host.homeScreen;
        // Taps within 700 ms of the last accepted tap on any of the popup's buttons are ignored.
        if (SystemClock.elapsedRealtime() - host.lastTapTime < 700L) return;
        // The stamp is taken before the ad is requested, so a second tap while the ad loads is
        // dropped too.
        host.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(homeScreen).r(x4_2.m);
        // The overlay goes up before the ad starts, so the popup's buttons take no taps until it
        // is hidden again.
        host.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);
        GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext())
                .showReward(homeScreen, host.getWindow(), new RewardTask(this, 13));
    }
}
