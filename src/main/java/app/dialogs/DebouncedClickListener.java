/*
 * Handles a tap that asks for a rewarded ad. Taps that arrive within the dialog's click interval
 * of the last accepted tap are dropped. An accepted tap makes a blocking view visible over the
 * dialog, then asks the shared GameUtils helper to show the reward, passing a RewardTask that
 * holds this listener.
 */
package app.dialogs;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.pellatix.ui.RewardTask;

import app.ui.GameStateTask;

import app.achievement.GameUtils;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long rewardAmount;
    public final RewardAdDialog dialog;
    public final GameStateTask callback;

    public DebouncedClickListener(RewardAdDialog dialog, long rewardAmount, GameStateTask callback) {
        this.dialog = dialog;
        this.rewardAmount = rewardAmount;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        // ignore clicks that come faster than the dialog's click interval
        long now = SystemClock.elapsedRealtime();
        RewardAdDialog dlg = dialog;
        if (now - dlg.lastClickTime < dlg.clickIntervalMs) return;
        // The time is stored only after the check passes, so rejected taps do not push the window
        // back. With a 1000 ms interval, a tap accepted at 5000 ms means one at 5600 ms is dropped
        // and one at 6100 ms is accepted.
        dlg.lastClickTime = SystemClock.elapsedRealtime();

        Activity activity = dlg.activity;
        x4_2 manager = x4_2.f(activity);
        manager.r(x4_2.m);
        // Shown before showReward is called; nothing in this listener hides it again.
        dlg.findViewById(R.id.ld_sc_frm_disable).setVisibility(View.VISIBLE);
        GameUtils.getSharedHelper(activity, activity.getApplicationContext()).showReward(activity, dlg.getWindow(), new RewardTask(this, 22));
    }
}
