/*
 * Callback that re-runs the home screen's onResume for action id 0, and for any other id opens its
 * super market with arguments true and false.
 */
package app.ui;

import com.dorlario.pellatix.HomeScreen;

import app.popup.ActionCallback;

public final class HomeScreenCallback implements ActionCallback {
    public final int actionId;
    public final HomeScreen screen;

    public HomeScreenCallback(HomeScreen homeScreen, int i) {
        this.actionId = i;
        this.screen = homeScreen;
    }

    @Override
    public final void onAction() {
        int i = this.actionId;
        HomeScreen homeScreen = this.screen;
        switch (i) {
            case 0:
                homeScreen.onResume();
                return;
            default:
                homeScreen.openSuperMarket(true, false);
                return;
        }
    }
}
