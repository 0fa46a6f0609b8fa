// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A load hands a new ad to the callback on the main looper; show() reports showed, the earned reward, then
 * dismissed. No network.
 */
public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;
    // No ad unit setting is served here, so the reward is 1 "coins"; the app decides what it grants for it.
    private final RewardItem rewardItem = new RewardItem() {
        public int getAmount() {
            return 1;
        }

        public String getType() {
            return "coins";
        }
    };

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Nothing is drawn on screen here, so the system bars are not touched.
    public void setImmersiveMode(boolean immersiveMode) {
    }

    // Posted, so a callback set right after show() still hears the events.
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            rewardListener.onUserEarnedReward(rewardItem);
            if (callback != null) {
                // Dismissed right after the reward; the real SDK waits until the user closes the
                // ad.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
