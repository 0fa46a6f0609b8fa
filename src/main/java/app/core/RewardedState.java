/*
 * Mutable holder that the rewarded ad callbacks share: the loaded ad, a context and a loading
 * flag.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedState {


    public Activity activity;
    public Context context;
    public RewardedAd ad;
    public boolean loading;
}
