/*
 * Handles a tap on a HomeSwipePopup. A tap within 700 ms of the previous one is ignored; the
 * popup's lastTapTime field holds that throttle state. Otherwise the listener opens the coin store
 * when the player has fewer than 100 coins. With enough coins it posts a delayed UI task and
 * dismisses the popup.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.R;
import com.dorlario.pellatix.SuperMarket;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.UiTaskRunner;
import utility.GamePreferences;

public final class CoinsCheckClickListener implements View.OnClickListener {
    public final HomeSwipePopup popup;

    public CoinsCheckClickListener(HomeSwipePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        final Activity activity = GameUtils.activity;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HomeSwipePopup listenerVar = this.popup;
        Activity homeScreen = listenerVar.homeScreen;
        if (elapsedRealtime - listenerVar.lastTapTime < 700) {
            return;
        }
        listenerVar.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(homeScreen).r(x4_2.m);
        // At exactly 100 coins the else branch runs. At 99 the store opens with the IsCoinsStore
        // extra set to true.
        if (GamePreferences.getCoins() < 100) {
            homeScreen.startActivity(new Intent(homeScreen, SuperMarket.class).putExtra("IsCoinsStore", true));
            homeScreen.overridePendingTransition(R.anim.fadeout, 0);
        } else {
            // The task runs 50 ms later on the current thread's looper, after the dismiss below.
            // The dismiss is skipped if the activity is finishing or the popup is already closed.
            new Handler().postDelayed(new UiTaskRunner(this, 15), 50);
            if (homeScreen.isFinishing() || !listenerVar.isShowing()) return;
            listenerVar.dismiss();
        }
    }
}
