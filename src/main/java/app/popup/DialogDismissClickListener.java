/*
 * Debounces taps on a MenuDialog control and then closes the dialog. A tap within 800 ms of the
 * last accepted one, whose time is kept in the dialog's coins field, is dropped. Otherwise x4_2 is
 * invoked for the host, the dialog is dismissed if it is still showing over a live host, and the
 * SaveManager is cleared.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

import app.achievement.SaveManager;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final MenuDialog dialog;
    public final SaveManager saveManager;


    public DialogDismissClickListener(MenuDialog dialog, SaveManager saveManager) {
        this.dialog = dialog;
        this.saveManager = saveManager;
    }

    @Override
    public void onClick(android.view.View v) {
        if ( SystemClock.elapsedRealtime() - dialog.coins < 800 )
            return;

        dialog.coins = SystemClock.elapsedRealtime();

        Activity host = dialog.host;

        x4_2.f( host ).r(x4_2.m);


        if (!host.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Clearing runs even when the dismiss was skipped because the host was finishing.
        saveManager.clear();
    }
}
