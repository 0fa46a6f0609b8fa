/*
 * An ActionCallback for HomeScreen whose mode chooses the work. Mode 0 runs screen.onResume again;
 * any other value rewrites the coin and diamond counters from GamePreferences.
 */
package app.ui;

import android.app.Activity;
import android.widget.TextView;

import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.R;

import app.achievement.GameUtils;
import app.popup.ActionCallback;
import utility.GamePreferences;

public final class HomeScreenRefresher implements ActionCallback {
    public final int mode;
    public final HomeScreen screen;

    public HomeScreenRefresher(HomeScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onAction() {
        switch (mode) {
            default:
                // Refreshes the coin and diamond counters
                Activity actActivity = screen;
                ((TextView) actActivity.findViewById(R.id.tvUserCoin))
                        .setText(GameUtils.formatAmount(GamePreferences.getCoins(), true));

                ((TextView) actActivity.findViewById(R.id.tvUserDiamond))
                        .setText(GameUtils.formatAmount(GamePreferences.getDiamonds(), true));
                return;
            case 0:
                // onResume is called directly rather than through the lifecycle, so everything it
                // refreshes runs again.
                screen.onResume();
                return;

        }
    }
}
