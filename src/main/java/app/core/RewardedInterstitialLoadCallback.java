/*
 * Records the outcome of a rewarded interstitial ad load in a shared RewardedInterstitialState:
 * the ad, or null on failure, with the loading flag cleared in both cases. No other party is
 * notified.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {


    public final RewardedInterstitialState owner;

    public RewardedInterstitialLoadCallback(RewardedInterstitialState state) {
        this.owner = state;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdFailedToLoad(RI): " + loadAdError.getMessage());
        // Clearing loading on failure as well keeps the flag from staying set after an
        // unsuccessful load.
        owner.ad = null;
        owner.loading = false;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdLoaded(RI): ");
        owner.ad = ad;
        owner.loading = false;
    }
}
