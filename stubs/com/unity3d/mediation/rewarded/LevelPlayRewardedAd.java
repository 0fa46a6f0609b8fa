// Stand-in for Unity LevelPlay's LevelPlayRewardedAd.
package com.unity3d.mediation.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdInfo;

/**
 * LoadAd reports loaded and makes the ad ready; showAd reports displayed, rewarded, then closed. Events are posted
 * to the main looper and go to the listener set at that time. No network.
 */
public class LevelPlayRewardedAd {
    private final String adUnitId;
    private LevelPlayRewardedAdListener listener;
    private boolean ready;

    public LevelPlayRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayRewardedAdListener listener) {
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

    // No ad unit setting is served here, so the reward is 1 "coins"; the app decides what it grants for it.
    public void showAd(Activity activity) {
        ready = false;
        // Shows even when no ad has loaded, where LevelPlay reports onAdDisplayFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId);
                listener.onAdDisplayed(info);
                listener.onAdRewarded(new LevelPlayReward("coins", 1), info);
                listener.onAdClosed(info);
            }
        });
    }
}
