package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.core.AdManager;
import app.pellatix.ui.RewardTask;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Click handler for the popup's ad button; shows an ad and hands the outcome to a RewardTask built
 * with code 10.
 */
public final class AdClickListener implements View.OnClickListener {
    /** The {@link HomeSwipePopup} whose button this listener handles. */
    public final HomeSwipePopup dialog;

    /**
     * Creates a listener for the given popup.
     *
     * @param dialog The {@link HomeSwipePopup} whose button this listener handles.
     */
    public AdClickListener(HomeSwipePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity activity = GameUtils.activity;
        long currentTimeMillis = SystemClock.elapsedRealtime();
        HomeSwipePopup homeSwipePopup = this.dialog;
        HomeScreen homeScreen = homeSwipePopup.homeScreen;
        // Ignore taps that come too soon after the previous one.
        if (currentTimeMillis - homeSwipePopup.lastTapTime < 700) {
            return;
        }

        // Re-reads the clock so the 700 ms window starts after this tap is accepted, not when it
        // arrived.
        homeSwipePopup.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(homeScreen).r(x4_2.m);
        // Shows the blocking overlay before the ad loads so further taps on the popup are
        // absorbed.
        homeSwipePopup.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);

        AdManager adHelper = GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext());
        // The ad is shown over the popup's own window; the result goes to the RewardTask.
        adHelper.showReward(homeScreen, homeSwipePopup.getWindow(), new RewardTask(this, 10));
    }
}
