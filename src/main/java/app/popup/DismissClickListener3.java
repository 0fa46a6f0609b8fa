package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Click listener that dismisses the associated WinLossDialog when the "don't" view is tapped.
 *
 * <p>The tap is ignored unless the view is fully opaque (alpha == 1) and at least 1000 ms
 * have passed since the last accepted tap. An accepted tap is logged; if the host activity
 * is not finishing and the dialog is showing, the countdown timer is cancelled and cleared,
 * the dialog's progress duration is set to 10000 ms and the dialog is dismissed.
 *
 * <p>Thread-safety: this listener is intended to be invoked on the UI thread as it interacts
 * with Android views and the activity lifecycle.
 */
public final class DismissClickListener3 implements View.OnClickListener {
    public final WinLossDialog dialog;

    public DismissClickListener3(WinLossDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WinLossDialog winLossDialog = this.dialog;
        Activity activity = winLossDialog.activity;

        // Taps are ignored while the view is still fading in or within 1000 ms of the last
        // accepted tap.
        if (winLossDialog.findViewById(R.id.wl_frm_dont).getAlpha() != 1.0f
                || SystemClock.elapsedRealtime() - winLossDialog.lastClickTime < 1000) {
            return;
        }

        // Only accepted taps update the timestamp, so rejected taps do not extend the wait.
        winLossDialog.lastClickTime = SystemClock.elapsedRealtime();

        x4_2.f(activity).r(x4_2.m);

        // Activity and Dialog checks
        if (!activity.isFinishing() && winLossDialog.isShowing()) {
            // Cancel and clear the CountDownTimer
            if (winLossDialog.countdown != null) {
                winLossDialog.countdown.cancel();
                winLossDialog.countdown = null;
            }

            // Sets the dialog's progress duration to 10 s before dismissing.
            winLossDialog.progressDurationMs = 10000L;
            winLossDialog.dismiss();
        }
    }
}
