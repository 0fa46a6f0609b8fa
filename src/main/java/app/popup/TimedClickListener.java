/*
 * Starts a rewarded ad from a WinLossDialog through the shared AdManager, passing a RewardTask
 * built with this listener and 21, but only while GameUtils.isCardsDealt is false. Taps within
 * 1000 ms of the last accepted one are ignored.
 */
package app.popup;

import android.os.SystemClock;
import android.view.View;

import app.achievement.GameUtils;
import app.pellatix.ui.AdListener2;
import app.pellatix.ui.RewardTask;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.x4_2;

public final class TimedClickListener implements View.OnClickListener {

    public final WinLossDialog screen;

    public TimedClickListener(WinLossDialog screen,AdListener2 listener) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        WinLossDialog baseScreen = screen;
        HomeScreen homeScreen =  baseScreen.activity;
        // Ignore taps that come too soon after the previous one.
        if (currentTimeMillis - baseScreen.lastClickTime < 1000) {
            return;
        }
        // Stamped before the isCardsDealt check, so a tap after dealing still restarts the 1000 ms
        // window.
        baseScreen.lastClickTime = SystemClock.elapsedRealtime();
        x4_2.f(homeScreen).r(x4_2.m);
        if (!GameUtils.isCardsDealt) {
            baseScreen.findViewById(R.id.wl_frm_disable_view).setVisibility(View.VISIBLE);
                // The countdown may be null. progressFinished is set only when a countdown existed
                // and was cancelled.
                if (baseScreen.countdown != null) {
                    baseScreen.countdown.cancel();
                    baseScreen.progressFinished = true;
                }

            GameUtils.getSharedHelper(homeScreen, homeScreen.getApplicationContext())
                    .showReward(homeScreen, baseScreen.getWindow(), new RewardTask(this, 21));
        }
    }
}
