// Stand-in for the Google Mobile Ads SDK's internal aj0 (an ad-load delegate), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class aj0 {

    // The load error as the delegate reports it: the error itself.
    public static AdError D1(LoadAdError loadAdError) {
        return loadAdError;
    }

    public void A1(AdError error) {
    }

    public void z1(InterstitialAd ad, String adUnitId) {
    }

    public void z1(RewardedAd ad, String adUnitId) {
    }
}
