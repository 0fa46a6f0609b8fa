/*
 * Handles the exit button, which the dialog keeps only when built with true. After the shared 600
 * ms debounce, it calls x4_2, dismisses the dialog, releases the HomeScreen's resources, finishes
 * the activity and then kills the whole process.
 */
package app.moregame;

import android.app.Activity;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;

public final class ExitClickListener implements View.OnClickListener {
    public final MoreGamesDialog popup;

    public ExitClickListener(MoreGamesDialog moreGamesDialog) {
        this.popup = moreGamesDialog;
    }

    @Override
    public void onClick(View view) {
        HomeScreen context = this.popup.activity;
        if (SystemClock.elapsedRealtime() - this.popup.lastClickTime > 600) {
            this.popup.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(context).r(x4_2.m);
            MoreGamesDialog.dialog.dismiss();
            ((HomeScreen) context).releaseResources();
            ((Activity) context).finish();
            // Killing the process comes last so that dismiss, releaseResources and finish have
            // already run; nothing after this line runs in the process.
            Process.killProcess(Process.myPid());
        }
    }
}
