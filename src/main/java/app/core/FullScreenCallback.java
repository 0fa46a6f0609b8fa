/*
 * Relays full-screen ad lifecycle events to a target chosen by an integer kind. Kind 0 drives the
 * AppOpenManager directly. Showing sets isAdShowing and the shared GameUtils.isCardsDealt flag,
 * which AdManager checks before showing an interstitial or reward ad, and dismissal or failure
 * clears that flag again. Kinds 1 and 2 forward to the listener of an interstitial or rewarded
 * adapter from the adapters package, and kinds 3 and 4 to the mediation equivalents. The target
 * must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.core;

import GarraLix.AppOpenManager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object target;
    /**
     * Values above 4 act like kind 4 in the dismiss, fail and show callbacks, but like kind 0 in
     * onAdClicked and onAdImpression, where the default only calls super.
     */
    public final int kind;

    public FullScreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch(kind) {
            // Kind 0 skips super. The ad is used once: appOpenAd is nulled, a replacement is
            // requested with loadAd, and x4_2.p gets true here, where the show branch passes
            // false.
            case 0:
                Log.d("AppOpenManager__", "showAdIfAvailable:   --->     onAdDismissedFullScreenContent");
                AppOpenManager manager = (AppOpenManager) this.target;
                manager.appOpenAd = null;
                manager.isAdShowing = false;
                // Releasing the shared flag lets AdManager show interstitial and reward ads again.
                GameUtils.isCardsDealt = false;
                manager.loadAd();
                x4_2.p(
                        (manager.preferences.getApplicationContext()),
                        true);
                return;

            case 1:
                super.onAdDismissedFullScreenContent();
                ((adapters.InterstitialAdapter) this.target).listener.onAdClosed();
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((adapters.RewardedAdapter) this.target).listener.onAdClosed();
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((mediation.InterstitialAdapter) this.target).listener.onAdClosed();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                ((mediation.RewardedAdapter) this.target).listener.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch(kind) {
            // A failed show resets isCardsDealt but leaves appOpenAd and isAdShowing unchanged,
            // and no new ad is requested.
            case 0:
                StringBuilder message = new StringBuilder();
                message.append("showAdIfAvailable:   --->     onAdDismissedFullScreenContent  :    ".concat(String.valueOf((Object) adError)));
                Log.d("AppOpenManager__", message.toString());
                GameUtils.isCardsDealt = false;
                return;

            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                adapters.InterstitialAdapter interstitialAdapter = (adapters.InterstitialAdapter) this.target;
                // Listeners get the numeric code plus the error's full toString text, not only its
                // message.
                interstitialAdapter.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                adapters.RewardedAdapter rewardedAdapter = (adapters.RewardedAdapter) this.target;
                rewardedAdapter.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                mediation.InterstitialAdapter mediationInterstitial = (mediation.InterstitialAdapter) this.target;
                mediationInterstitial.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            // Kind 4 and any higher kind land here and are cast to mediation.RewardedAdapter.
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                mediation.RewardedAdapter mediationRewarded = (mediation.RewardedAdapter) this.target;
                mediationRewarded.listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch(kind) {
            case 0:
                Log.d("AppOpenManager__", "showAdIfAvailable:   --->     onAdShowedFullScreenContent");
                AppOpenManager manager = (AppOpenManager) this.target;
                manager.isAdShowing = true;
                // While the app-open ad covers the screen this flag keeps AdManager from opening
                // another full-screen ad on top; dismissPopup clears any popup underneath.
                GameUtils.isCardsDealt = true;
                GameUtils.dismissPopup();
                x4_2.p(
                        (manager.preferences.getApplicationContext()),
                        false);
                return;

            case 1:
                super.onAdShowedFullScreenContent();
                ((adapters.InterstitialAdapter) this.target).listener.onAdOpened();
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                ((adapters.RewardedAdapter) this.target).listener.onAdOpened();
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                ((mediation.InterstitialAdapter) this.target).listener.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((mediation.RewardedAdapter) this.target).listener.onAdOpened();
                return;
        }
    }

    /**
     * The app-open kind 0 only reaches super here, through the default branch.
     */
    @Override
    public void onAdClicked() {
        switch(kind) {
            case 1:
                super.onAdClicked();
                ((adapters.InterstitialAdapter) this.target).listener.onAdClicked();
                return;
            case 2:
                super.onAdClicked();
                ((adapters.RewardedAdapter) this.target).listener.onAdClicked();
                return;
            case 3:
                super.onAdClicked();
                ((mediation.InterstitialAdapter) this.target).listener.onAdClicked();
                return;
            case 4:
                super.onAdClicked();
                ((mediation.RewardedAdapter) this.target).listener.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    /**
     * Kinds 1 to 4 forward impressions the same way clicks are forwarded above.
     */
    @Override
    public void onAdImpression() {
        switch(kind) {
            case 1:
                super.onAdImpression();
                ((adapters.InterstitialAdapter) this.target).listener.onAdImpression();
                return;
            case 2:
                super.onAdImpression();
                ((adapters.RewardedAdapter) this.target).listener.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                ((mediation.InterstitialAdapter) this.target).listener.onAdImpression();
                return;
            case 4:
                super.onAdImpression();
                ((mediation.RewardedAdapter) this.target).listener.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }
}
