/*
 * Mutable holder that the interstitial callbacks share: the loaded ad, a context and a
 * load-in-progress flag.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialState {

    public Activity activity;
    public Context context;
    public InterstitialAd ad;
    public boolean loading;
}
