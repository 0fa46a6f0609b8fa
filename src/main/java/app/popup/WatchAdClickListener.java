/*
 * Shows a rewarded ad from the home swipe popup. It shares the 700 ms lastTapTime debounce with
 * AdPromoClickListener and DismissClickListener on the same dialog, and covers the dialog with the
 * disable view. It passes a RewardTask tagged 8, which is its only difference from
 * AdPromoClickListener, whose task is tagged 7.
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

public final class WatchAdClickListener implements View.OnClickListener {
    public final HomeSwipePopup dialog;

    public WatchAdClickListener(HomeSwipePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity a = GameUtils.activity;
        HomeScreen hs = dialog.homeScreen;

        if (SystemClock.elapsedRealtime() - dialog.lastTapTime < 700) return;
        dialog.lastTapTime = SystemClock.elapsedRealtime();

        x4_2 helper= x4_2.f(hs);
        helper.r(x4_2.m);
        // The overlay goes up before the request so the popup's controls are covered while it is
        // pending.
        dialog.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);

        GameUtils.getSharedHelper(hs, hs.getApplicationContext()).showReward(
            hs,
            dialog.getWindow(),
            new RewardTask(this, 8)

        );
    }
}
