/*
 * Handles a tap on the double-collect button of a LevelUpDialog. It runs the x4_2 call, disables
 * the button, and asks the GameUtils shared helper to show a reward on the dialog's window with a
 * RewardTask built from this listener and code 2.
 */
package app.popup;

import android.app.Activity;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class Collect2xClickListener implements View.OnClickListener {
    public final LevelUpDialog dialog;

    public final CollectCallback callback;

    public Collect2xClickListener(LevelUpDialog dialog, CollectCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        final LevelUpDialog level = this.dialog;

        Activity activity = level.activity;
        x4_2.f(activity).r(x4_2.m);

        View collect2xBtn = level.findViewById(R.id.btn_Collect2x);
        // Disabling the button before the reward is requested stops further taps from requesting a
        // second reward.
        collect2xBtn.setEnabled(false);

        GameUtils.getSharedHelper(activity, activity.getApplicationContext())
                .showReward(activity, level.getWindow(), new RewardTask(this, 2));
    }
}
