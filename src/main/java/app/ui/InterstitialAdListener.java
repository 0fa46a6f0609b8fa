/*
 * Ad-load callback for the home screen whose behaviour depends only on the action id, not on the
 * outcome; onFail and onSuccess differ only in their log line. Id 0 calls
 * HomeScreen.refreshPurchases. Any other id asks the shared GamePreferences.adManager for
 * loadIronSourceInterstitial with a HomeSetupCallback of id 4, so one load leads into the next.
 */
package app.ui;

import android.util.Log;

import com.dorlario.pellatix.HomeScreen;

import adsdk.SdkCallback;
import app.core.AdManager;
import app.core.HomeSetupCallback;
import utility.GamePreferences;

public final class InterstitialAdListener extends SdkCallback {
    public final int actionId;
    public final HomeScreen screen;

    public InterstitialAdListener(HomeScreen homeScreen, int i) {
        this.actionId = i;
        this.screen = homeScreen;
    }

    @Override
    public final void onFail() {
        int i = this.actionId;
        HomeScreen homeScreen = this.screen;
        // Action 0 goes on to load the reward ad whether the interstitial load failed or succeeded.
        switch (i) {
            case 0:
                Log.d("MARLO_INTERSTITIAL__", "load fail Interstital Ad:");
                HomeScreen.refreshPurchases(homeScreen);
                return;
            default:
                Log.d("MARLO_INTERSTITIAL__", "load fail Reward Ad:");
                int[] iArr = HomeScreen.coinValues;
                AdManager adManager = GamePreferences.adManager;
                // The chained load is skipped silently when no AdManager has been set.
                if (adManager != null) {
                    adManager.loadIronSourceInterstitial(new HomeSetupCallback(homeScreen, 4));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess() {
        int i = this.actionId;
        HomeScreen homeScreen = this.screen;
        // Same routing as onFail, so the outcome of the load never changes what runs next.
        switch (i) {
            case 0:
                Log.d("MARLO_INTERSTITIAL__", "load success Interstital Ad:");
                HomeScreen.refreshPurchases(homeScreen);
                return;
            default:
                Log.d("MARLO_INTERSTITIAL__", "load success Reward Ad:");
                int[] iArr = HomeScreen.coinValues;
                AdManager adManager = GamePreferences.adManager;
                if (adManager != null) {
                    adManager.loadIronSourceInterstitial(new HomeSetupCallback(homeScreen, 4));
                    return;
                }
                return;
        }
    }
}
