// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Told the loaded RewardedAd.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
