/*
 * Opens MultiPlayerActivity from the home screen with a fade. It uses the same 1000 ms debounce on
 * home.lastClickTime as the gift store button.
 */
package app.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MultiPlayerActivity;
import com.dorlario.pellatix.R;

import com.google.android.gms.internal.ads.x4_2;

public final class HomeMultiPlayerClickListener implements View.OnClickListener {
    public final HomeScreen home;

    public HomeMultiPlayerClickListener(HomeScreen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // A tap within 1000 ms of the last opening on either home button is dropped.
        if (SystemClock.elapsedRealtime() - home.lastClickTime < 1000L) {
            return;
        }

        // The click is skipped while frmRoomsMain is visible, and lastClickTime is left unchanged
        // in that case.
        if (home.findViewById(R.id.frmRoomsMain).getVisibility() != View.VISIBLE) {
            home.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(home).r(x4_2.m);
            home.startActivity(new Intent(home, MultiPlayerActivity.class));
            home.overridePendingTransition(R.anim.fadeout, 0);
        }
    }
}
