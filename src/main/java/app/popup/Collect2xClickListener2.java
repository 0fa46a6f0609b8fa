/*
 * Double-reward button on a LevelUpDialog. It disables btn_Collect2x, then asks the shared helper
 * to show a reward over the dialog's window. That reward carries a RewardTask in mode 3 built
 * around this listener.
 */
package app.popup;

import android.app.Activity;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.dialogs.RewardGranter;
import app.pellatix.ui.RewardTask;

public final class Collect2xClickListener2 implements View.OnClickListener {
    public final LevelUpDialog dialog;
    public final RewardGranter callback;

    public Collect2xClickListener2(LevelUpDialog dialog, RewardGranter callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Activity activity = dialog.activity;
        x4_2.f(activity).r(x4_2.m);
        // Disabled before showReward is called, so a second tap cannot start a second request
        // while the first one runs.
        dialog.findViewById(R.id.btn_Collect2x).setEnabled(false);
        GameUtils.getSharedHelper(activity, activity.getApplicationContext())
                .showReward(activity, dialog.getWindow(), new RewardTask(this, 3));
    }
}
