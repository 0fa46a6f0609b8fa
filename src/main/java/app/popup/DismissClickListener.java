/*
 * Closes the home swipe popup and runs the given callback. On the same dialog it shares the 700 ms
 * lastTapTime debounce with the popup's ad buttons, so a tap accepted on any of them blocks this
 * one too.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.ui.HomeScreenCallback2;

import com.google.android.gms.internal.ads.x4_2;

public final class DismissClickListener implements View.OnClickListener {
    public final HomeScreenCallback2 callback;
    public final HomeSwipePopup dialog;

    public DismissClickListener(HomeSwipePopup dialog, HomeScreenCallback2 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Activity a = dialog.homeScreen;

        if (SystemClock.elapsedRealtime() - dialog.lastTapTime < 700) return;
        dialog.lastTapTime = SystemClock.elapsedRealtime();

        x4_2 helper;
        helper = x4_2.f(a);
        helper.r(x4_2.m);

        // The finishing and showing checks guard only the dismiss; callback.clear runs even if the
        // dialog was already closed.
        if (!a.isFinishing() && dialog.isShowing()) dialog.dismiss();
        callback.clear();
    }
}
