/*
 * Closes the event popup and then runs the supplied callback. A click counts only when the close
 * button is fully opaque and at least 500 ms have passed since the last accepted click; that time
 * is kept in the dialog's pendingReward field.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.ui.HomeScreenCallback2;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final HomeScreenCallback2 callback;
    public final EventPopupDialog dialog;

    public CloseDialogClickListener(EventPopupDialog dialog, HomeScreenCallback2 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Activity a = dialog.homeScreen;

        // Alpha must be exactly 1.0, so taps during a fade-in are dropped and do not update the
        // timestamp.
        if (dialog.findViewById(R.id.btnClose).getAlpha() != 1.0f ||
                SystemClock.elapsedRealtime() - dialog.pendingReward < 500) return;
        dialog.pendingReward = SystemClock.elapsedRealtime();

        x4_2 helper = x4_2.f(a);
        helper.r(x4_2.m);

        // Dismiss is skipped if the activity is finishing or the dialog is no longer showing, but
        // callback.clear runs either way.
        if (!a.isFinishing() && dialog.isShowing()) dialog.dismiss();
        callback.clear();
    }
}
