// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Told the loaded RewardedAd (the callers override the erased onAdLoaded(Object)).
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<Object> {
}
