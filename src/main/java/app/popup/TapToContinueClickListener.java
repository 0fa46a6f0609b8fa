package app.popup;

import android.os.SystemClock;
import android.view.View;

import app.pellatix.ui.ChainCallback;

import com.dorlario.pellatix.Playing;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Click listener for the "tap to continue" view of a dialog.
 *
 * <p>Ignores taps within 700 ms of the previous one and taps made before the
 * "tap to continue" view is fully opaque. Otherwise it logs the click, dismisses
 * the dialog if it is still showing and runs the given {@link ChainCallback}.</p>
 */
public final class TapToContinueClickListener implements View.OnClickListener {
    public final ChainCallback callback;
    public final ScaledDialog dialog;

    public TapToContinueClickListener(ScaledDialog dialog, ChainCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        final long currentClickTime = SystemClock.elapsedRealtime();
        // The cast assumes the dialog's activity is a Playing screen; any other host throws
        // ClassCastException here.
        final Playing activity = (Playing) dialog.ownerActivity;

        // Prevent rapid double-clicks
        if (currentClickTime - dialog.lastClickTime >= 700) {
            // The timestamp is updated before the alpha check, so a tap during the fade still
            // starts a new 700 ms window.
            dialog.lastClickTime = SystemClock.elapsedRealtime();

            // Only react once the prompt is fully visible
            if (dialog.findViewById(R.id.wtc_ha_frm_tap_to_continue).getAlpha() == 1f) {
                x4_2.f(activity).r(x4_2.m);

                // The callback runs even when dismissal is skipped, so the chain continues after
                // the activity starts finishing.
                if (!activity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
                callback.clear();
            }
        }
    }
}
