package app.popup;

import android.app.Activity;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Collects the reward only once the button has fully faded in, so taps during the fade are
 * ignored.
 */
public final class CollectClickListener implements View.OnClickListener {
    public final LevelUpDialog dialog;

    public final CollectCallback callback;

    public CollectClickListener(LevelUpDialog dialog, CollectCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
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
}
