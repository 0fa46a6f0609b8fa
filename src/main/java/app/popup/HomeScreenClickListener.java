/*
 * Starts a reward flow from the home swipe popup. Taps within 700 ms of the last accepted one,
 * timed by the popup's lastTapTime, are dropped. Otherwise x4_2 is invoked for the popup's
 * homeScreen, a covering view is shown, and showReward is requested through GameUtils with a
 * RewardTask built from this listener and code 11.
 */
package app.popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;

public final class HomeScreenClickListener implements android.view.View.OnClickListener {
    public final HomeSwipePopup homeScreen;


    public HomeScreenClickListener(HomeSwipePopup homeScreen) {
        this.homeScreen = homeScreen;
    }


    @Override
    public void onClick(View v) {

        Activity activity = GameUtils.activity;

        // The limit is the double 700.0, so a tap 699 ms after the last is dropped and one at 700
        // ms passes.
        if ( SystemClock.elapsedRealtime() - homeScreen.lastTapTime < 0.7 * 1000L )
            return;

        homeScreen.lastTapTime = SystemClock.elapsedRealtime();


        x4_2.f( homeScreen.homeScreen ).r(x4_2.m);


        homeScreen.findViewById(R.id.hsa_frm_disable_view).setVisibility(View.VISIBLE);//block user interaction
        GameUtils.getSharedHelper( homeScreen.homeScreen, homeScreen.homeScreen.getApplicationContext()).showReward(homeScreen.homeScreen, homeScreen.getWindow(), new RewardTask(this, 11));
    }

}
