/*
 * Handles a tap in the home swipe popup. A tap less than 700 ms after the holder's last accepted
 * tap is dropped. Otherwise a user with fewer than one diamond is sent to SuperMarket with
 * IsCoinsStore set to false. Anyone else gets a UiTaskRunner in mode 14, posted 50 ms later, and
 * the popup is closed.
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

public final class AltStoreRedirectListener implements View.OnClickListener {
    public final HomeSwipePopup holder;

    public AltStoreRedirectListener(HomeSwipePopup holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Activity activity = GameUtils.activity;
        // The window is measured from holder.lastTapTime, which every listener writing that field
        // on the same popup shares. A tap 650 ms after the last accepted one returns here.
        if (SystemClock.elapsedRealtime() - holder.lastTapTime < 700L) return;

        Activity h = holder.homeScreen;
        holder.lastTapTime = SystemClock.elapsedRealtime();
        x4_2.f(h).r(x4_2.m);
        if (GamePreferences.getDiamonds() < 1) {
            h.startActivity(
                    new Intent(h, SuperMarket.class)
                            .putExtra("IsCoinsStore", false));
            h.overridePendingTransition(R.anim.fadeout, 0);
        } else {
            // The runner is queued before the popup is dismissed, so it runs on the looper about
            // 50 ms after the dismissal.
            new Handler().postDelayed(new UiTaskRunner(this, 14), 50);
            if (!h.isFinishing() && holder.isShowing()) {
                holder.dismiss();
            }
        }
    }
}
