// Stand-in for Unity LevelPlay's LevelPlayInterstitialAd.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdInfo;

/**
 * LoadAd reports loaded and makes the ad ready; showAd reports displayed, then closed. Events are posted to the
 * main looper and go to the listener set at that time. No network.
 */
public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;
    private boolean ready;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new LevelPlayAdInfo(adUnitId));
            }
        });
    }

    public void showAd(Activity activity) {
        ready = false;
        // Shows even when no ad has loaded, where LevelPlay reports onAdDisplayFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId);
                listener.onAdDisplayed(info);
                listener.onAdClosed(info);
            }
        });
    }
}
