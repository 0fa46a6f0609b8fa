package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.achievement.SaveManager;

import com.google.android.gms.internal.ads.x4_2;

/**
 * The close button and the scorecard entry of a table menu: a tap at least 800 ms after the
 * last one closes the menu and runs the callback.
 */
public final class DebouncedDismissClick implements View.OnClickListener {
    public final SettingsDialog dialog;
    public final SaveManager callback;

    public DebouncedDismissClick(SettingsDialog dialog, SaveManager callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Activity activity = dialog.activity;
        // lastTapTime is shared with the leave entry (1000 ms there), so a tap on either blocks
        // this one for 800 ms.
        if (SystemClock.elapsedRealtime() - dialog.lastTapTime < 800L) {
            return;
        }
        dialog.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Runs even when the dialog was not showing to dismiss.
        callback.clear();
    }
}
