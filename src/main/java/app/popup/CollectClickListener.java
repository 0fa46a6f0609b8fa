package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Collects the reward only once the button has fully faded in, so taps during the fade are
 * ignored.
 */
//-- KEY: COLLECT CLICK
//--     Handles reward collection and closes dialog
//-- APPLIED TO: LevelUpDialog (btn_Collect), DailyBonusDialog (btn_Collect)
public final class CollectClickListener implements View.OnClickListener {
    public final LevelUpDialog dialog;

    public final CollectCallback callback;

    // KEY: OWNER
    // DailyBonusDialog instance
    public final DailyBonusDialog owner;

    // KEY: VALUE
    // Reward amount
    public final long value;

    public CollectClickListener(LevelUpDialog dialog, CollectCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
        this.owner = null;
        this.value = 0;
    }

    public CollectClickListener(DailyBonusDialog owner, long value) {
        this.dialog = null;
        this.callback = null;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // A listener made for the DailyBonusDialog collects there.
        if (owner != null) {
            onDailyBonusClick(v);
            return;
        }
        final LevelUpDialog control = this.dialog;

        Activity activity = control.activity;
        View rewardBtn = control.findViewById(R.id.btn_Collect);
        // Exact alpha 1 means the fade-in has finished.
        if (rewardBtn.getAlpha() == 1f) {
            x4_2.f(activity).r(x4_2.m);
            callback.onCollect();
            // The dialog is dismissed only while it is showing and its activity is alive.
            if (control.isShowing() && !activity.isFinishing()) {
                control.dismiss();
            }
        }
    }

    private void onDailyBonusClick(View view) {

        // KEY: VIEW
        View btnCollect = owner.findViewById(R.id.btn_Collect);

        // KEY: VISIBILITY CHECK
        if (btnCollect.getAlpha() == 1) {

            // KEY: SPAM PROTECTION
            // Prevents rapid repeated clicks
            if (SystemClock.elapsedRealtime() - owner.lastTimestamp < 1000) {
                // For example, clicks at 0 ms and 900 ms collect once; a click at 1000 ms would
                // pass.
                return;
            }

            // KEY: TIME UPDATE
            owner.lastTimestamp = SystemClock.elapsedRealtime();

            x4_2.f(owner.getContext())
                    .r(x4_2.m);

            // KEY: REWARD APPLY
            owner.collectReward(value,false);

            // KEY: CLEANUP
            // Notify save manager before closing
            if (owner.callback != null) {
                // The callback is cleared before dismiss so it is released even if dismissing
                // triggers further listeners.
                owner.callback.clear();
            }

            // KEY: CLOSE DIALOG
            owner.dismiss();
        }
    }
}
