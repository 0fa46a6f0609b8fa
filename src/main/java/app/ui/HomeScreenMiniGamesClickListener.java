/*
 * Opens the MiniGames screen from the home screen, with an extra marking that the home button
 * launched it. The tap is ignored if it comes within a second of the last one or while the rooms
 * panel is showing.
 */
package app.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.MiniGames;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Click Listener Class
 * Handles View click.
 */
public final class HomeScreenMiniGamesClickListener implements View.OnClickListener {
    public final HomeScreen activity;
    public HomeScreenMiniGamesClickListener(HomeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime belongs to the shared HomeScreen, so the rooms button uses this throttle
        // too. For example, a tap 700 ms after the last accepted one is dropped.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) return;
        if (activity.findViewById(R.id.frmRoomsMain).getVisibility() == View.VISIBLE) return;
        // The timestamp is refreshed only after both guards pass, so ignored taps don't extend the
        // 1000 ms window.
        activity.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        Intent intent = new Intent(activity, MiniGames.class);
        intent.putExtra("isMiniGameOpenHomeScreenButtonClick", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fadeout, 0);
    }
}
