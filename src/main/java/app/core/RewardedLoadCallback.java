/*
 * Receives the outcome of a rewarded ad load and routes it by mode. Mode 0 writes the ad, or null
 * on failure, into a RewardedState, clears its loading flag, and then calls onSuccess or onFail on
 * an SdkCallback. Mode 1 passes the ad and the stored string to aj0.z1, or passes the error,
 * converted by aj0.D1, to A1.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.aj0;

import adsdk.SdkCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    // 0: updates the rewarded state and task, 1: forwards to aj0
    public final int mode;
    /**
     * Holds an SdkCallback in mode 0 or the String handed back with the ad in mode 1; owner holds
     * the matching RewardedState or aj0.
     */
    public final Object target;
    public final Object owner;

    public RewardedLoadCallback(RewardedState state, SdkCallback task) {
        this.mode = 0;
        this.owner = state;
        this.target = task;
    }

    public RewardedLoadCallback(aj0 ads, String value) {
        this.mode = 1;
        this.target = value;
        this.owner = ads;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                RewardedState rewardedState = (RewardedState) owner;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdFailedToLoad: (G R)  " + loadAdError.getMessage());
                Log.d("TESTER_INTERSTITIAL__", "onAdFailedToLoad: google reward  " + loadAdError.getMessage());
                // The state is reset before onFail runs, so that callback sees no ad and no load
                // in progress.
                rewardedState.ad = null;
                rewardedState.loading = false;
                ((SdkCallback) target).onFail();
                return;
            default:
                ((aj0) owner).A1(aj0.D1(loadAdError));
                return;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        switch (mode) {
            case 0:
                RewardedState rewardedState = (RewardedState) owner;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdLoaded: (G R)");
                Log.d("TESTER_INTERSTITIAL__", "onAdLoaded: google reward");
                // The ad is stored and loading cleared before onSuccess, so the task can read the
                // ad at once.
                rewardedState.ad = ad;
                rewardedState.loading = false;
                ((SdkCallback) target).onSuccess();
                return;
            default:
                aj0 ads = (aj0) owner;
                String value = (String) target;
                // Mode 1 leaves RewardedState untouched; the ad goes straight to the aj0 instance.
                ads.z1(ad, value);
                return;
        }
    }
}
