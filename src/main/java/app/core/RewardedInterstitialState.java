/*
 * Mutable holder that the rewarded interstitial callbacks share: the loaded ad, a context and a
 * load-in-progress flag.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedInterstitialState {


    public Activity activity;
    public Context context;
    public RewardedInterstitialAd ad;
    public boolean loading;
}
