package app.popup;

import android.os.SystemClock;

import app.ui.HomeScreenCallback2;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * OK control of the extra-coins popup, used once the claim limit has been reached.
 */
public final class OkClickListener implements android.view.View.OnClickListener {
    public final GetExtraCoinsDialog popup;
    public final HomeScreenCallback2 callback;

    public OkClickListener(GetExtraCoinsDialog popup, HomeScreenCallback2 callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onClick(android.view.View v) {
        HomeScreen activity = popup.homeScreen;

        // Throttle: ignore clicks within 700ms
        long currentTime = SystemClock.elapsedRealtime();
        // Shares lastClickTime with the "no thanks" listener, so one 700ms window covers both
        // buttons.
        if ((currentTime - popup.lastClickTime) < 700L) {
            return;
        }

        // Update last click timestamp
        popup.lastClickTime = SystemClock.elapsedRealtime();

        // React only while the OK button is visible
        android.view.View okView = popup.findViewById(R.id.gec_tv_btn_ok);
        // OK is visible only when refreshButtons chose the limit-reached layout.
        if (okView.getVisibility() != android.view.View.VISIBLE) {
            return;
        }

        x4_2.f(activity).r(x4_2.m);

        // Dismiss dialog
        if (!activity.isFinishing() && popup.isShowing()) {
            popup.dismiss();
        }

        // The callback runs whether or not the dismiss happened.
        callback.clear();
    }
}
