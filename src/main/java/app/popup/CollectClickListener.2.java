package app.popup;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

//-- KEY: COLLECT CLICK
//--     Handles reward collection and closes dialog
//-- APPLIED TO: DailyBonusDialog (btn_Collect)
public final class CollectClickListener implements View.OnClickListener {

    // KEY: OWNER
    // DailyBonusDialog instance
    public final DailyBonusDialog owner;

    // KEY: VALUE
    // Reward amount
    public final long value;

    public CollectClickListener(DailyBonusDialog owner, long value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {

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
