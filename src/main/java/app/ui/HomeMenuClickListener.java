/*
 * Handles a home-screen menu tap. After the x4_2 call, it shows the resume dialog for the tapped
 * view when GamePreferences reports the hint as shown. Otherwise it marks the home screen as
 * loading and animates the game selection.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import utility.GamePreferences;

// home screen click; ignored within a second of the last click or while the rooms panel is visible
public final class HomeMenuClickListener implements View.OnClickListener {

    public final HomeScreen home;
    public HomeMenuClickListener(HomeScreen home) {
        this.home = home;
    }
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - home.lastClickTime < 1000 || home.findViewById(R.id.frmRoomsMain).getVisibility() == View.VISIBLE)
            return;

        // Stored only after the guard, so ignored taps do not extend the one-second window.
        home.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(home).r(x4_2.m);
        if (GamePreferences.isHintShown()) {
            HomeScreen.showResumeDialog(home, view);
            return;
        }
        home.isLoading = true;
        home.animateGameSelection(view);
    }
}
