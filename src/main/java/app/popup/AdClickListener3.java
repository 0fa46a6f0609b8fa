package app.popup;

import android.view.View;

import app.pellatix.ui.RewardTask;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

/**
 * Starts a rewarded ad from the home ad dialog; the reward work happens in RewardTask.
 */
public final class AdClickListener3 implements android.view.View.OnClickListener {
    public final HomeSwipePopup dialog;

    public AdClickListener3(HomeSwipePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        // Reads the current activity; the value is not used here
        android.app.Activity topActivity = app.achievement.GameUtils.activity;
        HomeScreen activity = dialog.homeScreen;

        // Ignore rapid successive clicks (700ms throttle)
        long currentTime = android.os.SystemClock.elapsedRealtime();
        // A 700ms window shared with the other HomeSwipePopup listeners.
        if ((currentTime - dialog.lastTapTime) < 700L) {
            return;
        }

        // Update last tap timestamp
        dialog.lastTapTime = android.os.SystemClock.elapsedRealtime();

        com.google.android.gms.internal.ads.x4_2.f(activity).r(com.google.android.gms.internal.ads.x4_2.m);

        // Show disable view
        android.view.View disableView = dialog.findViewById(R.id.hsa_frm_disable_view);
        // Shows the input-blocking overlay before the ad, so the dialog cannot be tapped again
        // while the ad loads.
        disableView.setVisibility(View.VISIBLE);

        app.achievement.GameUtils.getSharedHelper(
                        activity,
                        activity.getApplicationContext()
                )
                .showReward(
                        activity,
                        dialog.getWindow(),
                        new RewardTask(this, 14)
                );
    }
}
