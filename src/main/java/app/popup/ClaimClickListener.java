package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Click listener for a "Claim" button that starts an ad flow.
 * <p>
 * Ignores taps within 700 ms of the previous one. Otherwise it logs the click,
 * shows the disable overlay and asks the shared helper to show an ad over the
 * dialog's window, with a RewardTask (code 9) as the completion callback.
 */
public final class ClaimClickListener implements View.OnClickListener {
    public final HomeSwipePopup dialog;

    public ClaimClickListener(HomeSwipePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Assigned here but never used in this handler.
        final Activity activity = GameUtils.activity;
        final long currentClickTime = SystemClock.elapsedRealtime();
        final HomeScreen homeScreen = this.dialog.homeScreen;
        // Debounce: taps within 700 ms of the previous accepted tap are dropped and leave the
        // stored time unchanged.
        if (currentClickTime - this.dialog.lastTapTime < 700) {
            return;
        }
        this.dialog.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(homeScreen).r(x4_2.m);
        // The overlay blocks further input while the ad is loading and showing; it is left to the
        // completion task to hide it.
        dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);
        GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext())
                .showReward(homeScreen, dialog.getWindow(), new RewardTask(this, 9));
    }
}
