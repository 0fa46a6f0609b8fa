package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import app.ui.HomeScreenCallback2;

/**
 * Click handler for the claim button of the extra-coins popup: plays the click sound and shows a
 * rewarded ad; once it is watched RewardTask kind 5 closes the popup and reports the claim to the
 * callback, which opens the free-coins list for the tier.
 */
public final class AdGateClick implements View.OnClickListener {
    public final GetExtraCoinsDialog activity;
    public final HomeScreenCallback2 listener;

    public AdGateClick(GetExtraCoinsDialog activity, HomeScreenCallback2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps closer than 800 ms to the previous accepted tap are ignored, so a double tap cannot
        // claim twice.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 800L) return;
        // Stamped before the ad is requested, so repeated taps while it loads are dropped as well.
        activity.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(activity.homeScreen).r(x4_2.m);
        // Nothing is paid in this handler; the claim reaches the listener only through RewardTask
        // kind 5.
        GameUtils.getSharedHelper(activity.homeScreen, activity.homeScreen.getApplicationContext())
                .showReward(activity.homeScreen, activity.getWindow(), new RewardTask(this, 5));
    }
}
