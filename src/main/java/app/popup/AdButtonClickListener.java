package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;

//-- KEY: AD BUTTON
//--     Shows a rewarded ad with a click cooldown
//-- APPLIED TO: HomeSwipePopup (ad button)
public final class AdButtonClickListener implements View.OnClickListener {

    // KEY: OWNER
    // HomeSwipePopup instance
    public final HomeSwipePopup owner;

    public AdButtonClickListener(HomeSwipePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // This value is read but not used below; the ad uses homeScreen.
        Activity activity = GameUtils.activity;

        long startTime = SystemClock.elapsedRealtime();

        HomeScreen homeScreen = owner.homeScreen;

        // KEY: COOLDOWN CHECK
        // Prevent rapid consecutive clicks
        if (startTime - owner.lastTapTime < 700) {
            return;
        }

        // KEY: TIME UPDATE
        owner.lastTapTime = SystemClock.elapsedRealtime();

        x4_2.f(homeScreen)
                .r(x4_2.m);

        // KEY: UI LOCK
        // Disable interaction while the ad is shown
        owner.findViewById(R.id.hsa_frm_disable_view)
                .setVisibility(View.VISIBLE);

        // KEY: SHOW REWARDED AD
        GameUtils.getSharedHelper(
                homeScreen,
                homeScreen.getApplicationContext()
        ).showReward(
                homeScreen,
                owner.getWindow(),
                new RewardTask(this, 6)
        );
    }
}
