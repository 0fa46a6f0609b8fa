/*
 * Plain collect button on a LevelUpDialog. It acts only when btn_Collect is fully opaque, grants
 * the reward through the RewardGranter and closes the dialog if it is still up.
 */
package app.popup;

import android.app.Activity;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.dialogs.RewardGranter;

public final class CollectClickListener2 implements View.OnClickListener {
    public final LevelUpDialog dialog;
    public final RewardGranter callback;

    public CollectClickListener2(LevelUpDialog dialog, RewardGranter callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Activity activity = dialog.activity;
        // Alpha serves as the enabled flag. Any value other than exactly 1.0, such as 0.5 partway
        // through a fade, makes the tap a no-op.
        if (dialog.findViewById(R.id.btn_Collect).getAlpha() != 1.0f) return;

        x4_2.f(activity).r(x4_2.m);
        callback.grantReward();
        // The dismiss only happens while the dialog is showing and its activity is alive, so a
        // window that is already gone is never dismissed.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
