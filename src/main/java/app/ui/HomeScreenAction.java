/*
 * Runs one home-screen follow-up step, chosen by the action id fixed at construction, when the
 * SaveManager callbacks fire. clear handles most ids by refreshing header stats, opening the
 * event, rate, bet or daily-offer dialog, or scheduling a UiTaskRunner. setActive acts only for id
 * 2, passing its flag to a HomeScreenFollowUpAction. Ids can chain: 0 and 1 create a new action
 * with id 12.
 */
package app.ui;

import android.os.Handler;

import com.dorlario.pellatix.HomeScreen;

import app.achievement.SaveManager;
import app.pellatix.ui.UiTaskRunner;
import app.popup.UiActionTask;
import utility.GamePreferences;

public final class HomeScreenAction extends SaveManager {
    public final int actionId;
    public final HomeScreen screen;

    public HomeScreenAction(HomeScreen homeScreen, int i) {
        this.actionId = i;
        this.screen = homeScreen;
    }

    @Override
    public void clear() {
        int i = this.actionId;
        HomeScreen homeScreen = this.screen;
        switch (i) {
            case 0:
                // Until the rate dialog has been shown, the event dialog comes first, and its id
                // 12 callback opens the daily offer; after that, the rate dialog shows directly.
                if (!homeScreen.rateDialogShown) {
                    homeScreen.showEventDialog(true, new HomeScreenAction(homeScreen, 12));
                    return;
                } else {
                    homeScreen.showRateDialog();
                    return;
                }
            case 1:
                if (!homeScreen.rateDialogShown) {
                    homeScreen.showEventDialog(true, new HomeScreenAction(homeScreen, 12));
                    return;
                } else {
                    homeScreen.showRateDialog();
                    return;
                }
            case 3:
                // Ids 3 and 4 leave the switch instead of returning, so they alone reach the
                // header refresh and showPromoOrAd below.
                break;
            case 4:
                break;
            case 5:
                homeScreen.updateHeaderStats();
                return;
            case 6:
                // The bet dialog opens only with a round spinner or when isSlpEnabled is true;
                // otherwise this id does nothing.
                if (HomeScreen.hasRoundSpinner || GamePreferences.isSlpEnabled()) {
                    HomeScreen.showBetDialog(homeScreen);
                    return;
                }
                return;
            case 7:
                if (HomeScreen.hasRoundSpinner || GamePreferences.isSlpEnabled()) {
                    HomeScreen.showBetDialog(homeScreen);
                    return;
                }
                return;
            case 8:
                homeScreen.updateHeaderStats();
                return;
            case 9:
                // Skipped once the activity is finishing, so no task is queued on a closing
                // screen.
                if (!homeScreen.isFinishing()) {
                    homeScreen.runOnUiThread(new UiTaskRunner(this, 27));
                    return;
                }
                return;
            case 10:
                homeScreen.updateHeaderStats();
                return;
            case 11:
                Handler handler = new Handler();
                // new Handler() binds to the calling thread's Looper; task 28 runs there after 100
                // ms.
                handler.postDelayed(new UiTaskRunner(this, 28), 100);
                return;
            case 12:
                UiActionTask action = new UiActionTask(this, 17);
                int[] iArr = HomeScreen.coinValues;
                homeScreen.showDailyOfferDialog(action);
                return;
            default:
                return;
        }
        homeScreen.updateHeaderStats();
        homeScreen.showPromoOrAd();
    }

    @Override
    public void setActive(boolean z) {
        // Only id 2 responds; its flag goes to the follow-up action handed to the daily-offer
        // dialog.
        switch (this.actionId) {
            case 2:
                HomeScreenFollowUpAction followUpAction = new HomeScreenFollowUpAction(this, z);
                int[] iArr = HomeScreen.coinValues;
                this.screen.showDailyOfferDialog(followUpAction);
                return;
            default:
                return;
        }
    }
}
