/*
 * Receives IronSource load results; only kind 4 acts, answering either outcome by asking the
 * AdManager kept in GamePreferences for another IronSource reward load. Kinds 0 to 3, which
 * BillingCallback creates, and all other kinds do nothing.
 */
package app.core;

import adsdk.SdkCallback;

import com.dorlario.pellatix.HomeScreen;

import utility.GamePreferences;

public final class HomeSetupCallback extends SdkCallback {
    /**
     * The no-argument constructor sets 5 and the two-argument one accepts any value; only 4 leads
     * to work.
     */
    public final int kind;

    public HomeSetupCallback() {
        this.kind = 5;
    }

    // Unused no-op hooks.
    private final void onInterstitialLoaded() {}

    private final void onInterstitialFailed() {}

    private final void onRewardLoaded() {}

    private final void onRewardFailed() {}

    private final void onRetryInterstitialLoaded() {}

    private final void onRetryInterstitialFailed() {}

    private final void onRetryRewardLoaded() {}

    private final void onRetryRewardFailed() {}

    private final void onHomeAdLoaded() {}

    private final void onHomeAdFailed() {}

    @Override
    public final void onFail() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                int[] coinValues = HomeScreen.coinValues;
                AdManager adManager = GamePreferences.adManager;
                // The reload is skipped when no AdManager has been stored in GamePreferences.
                if (adManager != null) {
                    // The new callback has kind 5, so its own result does nothing and each kind-4
                    // result triggers exactly one reload rather than a loop.
                    adManager.loadIronSourceReward(new HomeSetupCallback());
                }
                break;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                int[] coinValues = HomeScreen.coinValues;
                AdManager adManager = GamePreferences.adManager;
                if (adManager != null) {
                    adManager.loadIronSourceReward(new HomeSetupCallback());
                }
                break;
            default:
                return;
        }
    }

    /**
     * owner is not stored; only kind decides behavior.
     */
    public HomeSetupCallback(Object owner, int kind) {
        this.kind = kind;
    }
}
