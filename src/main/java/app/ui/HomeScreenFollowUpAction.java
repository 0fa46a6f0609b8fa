/*
 * Follow-up step that HomeScreenAction id 2 hands to the daily-offer dialog, carrying the flag
 * from setActive.
 */
package app.ui;

import com.dorlario.pellatix.HomeScreen;

import app.achievement.SaveManager;
import utility.GamePreferences;

public final class HomeScreenFollowUpAction extends SaveManager {
    public final HomeScreenAction parent;
    public final boolean showAd;

    public HomeScreenFollowUpAction(HomeScreenAction homeScreenOuter, boolean z) {
        this.parent = homeScreenOuter;
        this.showAd = z;
    }

    @Override
    public final void clear() {
        HomeScreen homeScreen = this.parent.screen;
        homeScreen.updateHeaderStats();
        // Header stats refresh in both branches; with the flag set, showPromoOrAd is skipped, and
        // the bet dialog opens only under the spinner or isSlpEnabled condition.
        if (this.showAd) {
            if (HomeScreen.hasRoundSpinner || GamePreferences.isSlpEnabled()) {
                HomeScreen.showBetDialog(homeScreen);
                return;
            }
            return;
        }
        homeScreen.showPromoOrAd();
    }
}
