/*
 * Closes a RewardAdDialog on tap, stopping its countdown, and then notifies the supplied
 * completion callback.
 */
package app.popup;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import popup.CompleteCallback;

public final class DismissClickListener2 implements View.OnClickListener {
    public final CompleteCallback callback;
    public final RewardAdDialog owner;

    public DismissClickListener2(RewardAdDialog rewardAdDialog, CompleteCallback clickCallback) {
        this.owner = rewardAdDialog;
        this.callback = clickCallback;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.owner.homeScreen;
        // The tap is ignored while GameUtils.isCardsDealt is set, or within one second of the last
        // accepted tap.
        if (GameUtils.isCardsDealt || SystemClock.elapsedRealtime() - this.owner.lastClickTime < 1000L) {
            return;
        }
        this.owner.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        // The timer can be null, so it is cancelled only when present.
        CountDownTimer countDownTimer = this.owner.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!activity.isFinishing() && this.owner.isShowing()) {
            this.owner.dismiss();
        }
        // The callback runs once the guards pass, even if the dialog was not showing or the
        // activity is finishing.
        callback.onComplete();
    }
}
