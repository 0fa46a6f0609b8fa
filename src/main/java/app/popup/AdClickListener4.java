package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;

//-- KEY: AD REWARD HANDLER
//--     Shows rewarded ad
//-- APPLIED TO: DailyBonusDialog
public final class AdClickListener4 implements View.OnClickListener {

    // KEY: OWNER
    // DailyBonusDialog instance
    public final DailyBonusDialog owner;

    /**
     * Stored for the reward task built below; this listener does not read it itself.
     */
    public final long delay;

    public AdClickListener4(DailyBonusDialog owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void onClick(View view) {

        long startTime = SystemClock.elapsedRealtime();

        HomeScreen activity = owner.activity;

        // KEY: SPAM PROTECTION
        // Prevents rapid ad trigger
        if (startTime - owner.lastTimestamp < 1000) {
            // The cooldown uses the dialog's lastTimestamp, which the collect button also sets, so
            // the two buttons share one 1000 ms window.
            return;
        }

        // KEY: TIME UPDATE
        owner.lastTimestamp = SystemClock.elapsedRealtime();

        x4_2.f(owner.getContext())
                .r(x4_2.m);

        // KEY: SHOW REWARD AD
        // Uses shared ad helper
        GameUtils.getSharedHelper(
                activity,
                activity.getApplicationContext()
        ).showReward(
                activity,
                owner.getWindow(),
                new RewardTask(this, 4)
        );
    }
}
