/*
 * Handles a tap on the no-thanks button of the extra-coins popup. It first applies a 700ms
 * throttle, stored in popup.lastClickTime, which OkClickListener also reads and writes. It then
 * acts only if the no-thanks view is fully opaque, dismisses the popup while the activity is
 * alive, and finally clears the callback.
 */
package app.popup;

import android.os.SystemClock;

import app.ui.HomeScreenCallback2;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class ClaimCloseClickListener implements android.view.View.OnClickListener {
    public final GetExtraCoinsDialog popup;
    public final HomeScreenCallback2 callback;

    public ClaimCloseClickListener(GetExtraCoinsDialog popup, HomeScreenCallback2 onDismissTask) {
        this.popup = popup;
        this.callback = onDismissTask;
    }

    @Override
    public void onClick(android.view.View v) {
        HomeScreen activity = popup.homeScreen;

        // Throttle: allow clicks only once every 700ms
        long currentTime = SystemClock.elapsedRealtime();
        // Example: with the last tap at 5000 and now 5400, the difference of 400 is under 700, so
        // the tap is ignored.
        if ((currentTime - popup.lastClickTime) < 700L) {
            return;
        }
        // Update the last click timestamp
        popup.lastClickTime = SystemClock.elapsedRealtime();

        // React only once the "no thanks" button is fully visible
        android.view.View closeView = popup.findViewById(R.id.gec_frm_no_thanks);
        float alpha = closeView.getAlpha();
        // The timestamp is already updated at this point, so a tap on the still-transparent button
        // restarts the 700ms window even though it does nothing else.
        if (!(alpha == 1.0f)) {
            return;
        }

        x4_2.f(activity).r(x4_2.m);

        // Dismiss dialog safely
        if (!activity.isFinishing() && popup.isShowing()) {
            popup.dismiss();
        }

        // Runs even when the dismiss is skipped because the activity is finishing.
        callback.clear();
    }
}
