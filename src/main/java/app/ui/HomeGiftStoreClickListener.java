/*
 * Opens GiftStore from the home screen with the extra isLuxuryShopOpenHomeScreenButtonClick set to
 * true. Repeated taps are debounced through home.lastClickTime.
 */
package app.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.pellatix.GiftStore;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import com.google.android.gms.internal.ads.x4_2;

public final class HomeGiftStoreClickListener implements View.OnClickListener {
    public final HomeScreen home;

    public HomeGiftStoreClickListener(HomeScreen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // Taps within 1000 ms of home.lastClickTime are ignored. HomeMultiPlayerClickListener
        // writes the same field, so a tap on either button blocks both.
        if (SystemClock.elapsedRealtime() - home.lastClickTime < 1000L) {
            return;
        }

        // Nothing opens while frmRoomsMain is visible. The timestamp is updated only when a screen
        // is actually started.
        if (home.findViewById(R.id.frmRoomsMain).getVisibility() != View.VISIBLE) {
            home.lastClickTime = SystemClock.elapsedRealtime();
            x4_2.f(home).r(x4_2.m);
            Intent intent = new Intent(home, GiftStore.class);
            intent.putExtra("isLuxuryShopOpenHomeScreenButtonClick", true);
            home.startActivity(intent);
            home.overridePendingTransition(R.anim.fadeout, 0);
        }
    }
}
