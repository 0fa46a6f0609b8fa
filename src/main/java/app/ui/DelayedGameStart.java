/*
 * Pays out a reward when its collect callback fires on the home screen. Mode 0 doubles the stored
 * value, and any other mode pays it as is. Both paths first call x4_2.f(...).r(x4_2.k), clear
 * HomeScreen.hasRoundSpinner and turn off the Slp preference before handing the amount to
 * animateRewardFlight.
 */
package app.ui;

import app.popup.CollectCallback;
import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.internal.ads.x4_2;
import utility.GamePreferences;

public final class DelayedGameStart implements CollectCallback {
    public final int mode;
    public final HomeScreen screen;
    public final long value;

    public DelayedGameStart(HomeScreen homeScreen, long j, int i) {
        this.mode = i;
        this.screen = homeScreen;
        this.value = j;
    }

    @Override
    public final void onCollect() {
        switch (this.mode) {
            case 0:
                HomeScreen homeScreen = this.screen;
                x4_2.f(homeScreen).r(x4_2.k);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                // For example, a value of 150 in mode 0 flies 300.
                HomeScreen.animateRewardFlight(homeScreen, this.value * 2L, true);
                return;
            default:
                HomeScreen homeScreen2 = this.screen;
                x4_2.f(homeScreen2).r(x4_2.k);
                HomeScreen.hasRoundSpinner = false;
                GamePreferences.setSlpEnabled(false);
                HomeScreen.animateRewardFlight(homeScreen2, this.value, true);
                return;
        }
    }
}
