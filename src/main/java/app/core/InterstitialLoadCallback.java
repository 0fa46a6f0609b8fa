/*
 * Receives the outcome of an interstitial ad load and routes it by mode. Mode 0 writes the loaded
 * ad, or null on failure, into an InterstitialState, clears its loading flag, and then calls
 * onSuccess or onFail on an SdkCallback. Mode 1 passes the ad and the stored string to aj0.z1, or
 * passes the error, converted by aj0.D1, to A1.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.aj0;

import adsdk.SdkCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    // 0: updates the interstitial state and task, 1: forwards to aj0
    public final int mode;
    /**
     * Holds an SdkCallback in mode 0 or the String passed back with the ad in mode 1; owner holds
     * the matching InterstitialState or aj0.
     */
    public final Object target;
    public final Object owner;

    public InterstitialLoadCallback(InterstitialState state, SdkCallback task) {
        this.mode = 0;
        this.owner = state;
        this.target = task;
    }

    public InterstitialLoadCallback(aj0 ads, String value) {
        this.mode = 1;
        this.target = value;
        this.owner = ads;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                InterstitialState interstitialState = (InterstitialState) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "onAdFailedToLoad: (G I)  " + loadAdError.getMessage());
                Log.d("TESTER_INTERSTITIAL__", "onAdFailedToLoad: google interstitial  " + loadAdError.getMessage());
                // Both fields are reset before onFail runs, so that callback sees no ad and no
                // load in progress.
                interstitialState.ad = null;
                interstitialState.loading = false;
                ((SdkCallback) target).onFail();
                return;
            default:
                ((aj0) owner).A1(aj0.D1(loadAdError));
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (mode) {
            case 0:
                InterstitialState interstitialState = (InterstitialState) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "onAdLoaded: (G I)");
                Log.d("TESTER_INTERSTITIAL__", "onAdLoaded: google interstitial");
                // The order matches the failure path: the state is updated first, then onSuccess
                // runs and can already read the new ad.
                interstitialState.ad = ad;
                interstitialState.loading = false;
                ((SdkCallback) target).onSuccess();
                return;
            default:
                aj0 ads = (aj0) owner;
                String value = (String) target;
                ads.z1(ad, value);
                return;
        }
    }
}
