/*
 * Closes a FreeCoinsDialog after a debounced tap. Taps within one second of the last accepted one,
 * timed by the dialog's lastTick, are dropped. Otherwise x4_2 is invoked for its activity, any
 * countdown timer is cancelled and the dialog is dismissed.
 */
package app.popup;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.x4_2;

public final class TimedDismissClickListener implements View.OnClickListener {
    public final FreeCoinsDialog dialog;



    public TimedDismissClickListener(FreeCoinsDialog dialog) {
        this.dialog=dialog;

    }


    @Override
    public void onClick(View view) {
        if ( SystemClock.elapsedRealtime() - dialog.lastTick < 1000 )
            return;

        dialog.lastTick = SystemClock.elapsedRealtime();


        x4_2.f( dialog.activity ).r(x4_2.m);
        CountDownTimer timer = dialog.timer;
        // Cancelling before dismissing stops further countdown callbacks; a null timer is skipped.
        if ( timer != null ) { timer.cancel(); }
        dialog.dismiss();
    }
}
