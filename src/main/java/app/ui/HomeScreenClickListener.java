/*
 * Handles a tap on the home screen. It accepts at most one tap per second and ignores taps while
 * the rooms panel is visible. For an accepted tap it calls x4_2 with m. It then opens the resume
 * dialog when GamePreferences.isHintShown() is true, and otherwise marks the screen as loading and
 * opens the custom room dialog.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

public final class HomeScreenClickListener implements View.OnClickListener {

    public final HomeScreen screen;

    public HomeScreenClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void onClick(View view) {

        long elapsedRealtime = SystemClock.elapsedRealtime();
        HomeScreen screen = this.screen;

        // Taps are ignored while the rooms panel is showing.
        if (elapsedRealtime - screen.lastClickTime >= 1000L && screen.findViewById(R.id.frmRoomsMain).getVisibility() != View.VISIBLE) {
            // The stamp takes a fresh clock reading, not elapsedRealtime, so the next window
            // starts after the check has passed.
            screen.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(screen).r(x4_2.m);

            if (GamePreferences.isHintShown()) {
                HomeScreen.showResumeDialog(screen, view);
            } else {
                // isLoading is set before showCustomRoomDialog runs, so the dialog already sees
                // the flag while it opens.
                screen.isLoading = true;
                screen.showCustomRoomDialog(false, false);
            }
        }


    }
}
