/*
 * Starts the room-selection animation from the home screen. It uses the same one-second throttle
 * and rooms-panel guard as the mini-games button.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

/**
 * Click Listener Class
 * Handles View click.
 */
public final class HomeScreenRoomsClickListener implements View.OnClickListener {
    public final HomeScreen activity;
    public HomeScreenRoomsClickListener(HomeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads the same lastClickTime field as the mini-games listener, so a tap on either button
        // blocks both for 1000 ms.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) return;
        if (activity.findViewById(R.id.frmRoomsMain).getVisibility() == View.VISIBLE) return;
        activity.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(activity).r(x4_2.m);
        // isLoading is set before animateGameSelection is called, so the flag is already true
        // while that method runs.
        activity.isLoading = true;
        activity.animateGameSelection(v);
    }
}
