/*
 * Home-screen click handler that accepts at most one click per second and does nothing while the
 * rooms frame is visible. An accepted click records its time, sets the activity's loading flag and
 * starts the game-selection animation on the clicked view.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class HomeRoomsClickListener implements View.OnClickListener {
    public final HomeScreen activity;

    public HomeRoomsClickListener(HomeScreen homeScreen) {
        this.activity = homeScreen;
    }

    @Override
    public final void onClick(View view) {
        // Acts only when at least one second has passed and the rooms frame is not already visible.
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 1000 && this.activity.findViewById(R.id.frmRoomsMain).getVisibility() != View.VISIBLE) {
            // The time is stored only on accepted clicks, so a tap 400 ms after an accepted one is
            // ignored and does not restart the 1000 ms window.
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(this.activity).r(x4_2.m);
            this.activity.isLoading = true;
            this.activity.animateGameSelection(view);
        }
    }
}
