// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Told the loaded InterstitialAd (the callers override the erased onAdLoaded(Object)).
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<Object> {
}
