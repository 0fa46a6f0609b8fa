/*
 * Handles the display events of a rewarded ad (mode 0, with a ViewCallbackAdapter) or of a
 * rewarded interstitial ad (mode 1, with a RewardTask), keeping the matching state object and the
 * global GameUtils.isCardsDealt flag in step. When the ad shows, the handler sets the flag, clears
 * the state's ad and calls x4_2.p with false. A dismissal or a failed show resets the flag, and a
 * dismissal also calls x4_2.p with true.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;
import app.pellatix.ui.RewardTask;
import app.tasks.BaseCardTask;

public final class RewardedDisplayCallback extends FullScreenContentCallback {

    // 0: rewarded ad, 1: rewarded interstitial ad
    public final int mode;
    public final Object owner;
    /**
     * One-slot array shared with the code that built this callback; if slot 0 holds a value at
     * dismissal, runAction is triggered.
     */
    public final RewardItem[] items;
    /**
     * Holds a ViewCallbackAdapter in mode 0 or a RewardTask in mode 1; each handler casts it back
     * according to the mode.
     */
    public final BaseCardTask callback;

    public RewardedDisplayCallback(RewardedState state, RewardItem[] rewardItems, ViewCallbackAdapter viewCallback) {
        this.mode = 0;
        this.owner = state;
        this.items = rewardItems;
        this.callback = viewCallback;
    }

    public RewardedDisplayCallback(RewardedInterstitialState state, RewardTask rewardTask, RewardItem[] rewardItems) {
        this.mode = 1;
        this.owner = state;
        this.callback = rewardTask;
        this.items = rewardItems;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            // The default label comes first but serves mode 0 and any value other than 1; each
            // branch ends in break so it does not fall into the next.
            default:
                RewardedState rewardedState = (RewardedState) owner;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdDismissedFullScreenContent: (G R)");
                x4_2.p(rewardedState.context, true);
                ViewCallbackAdapter viewCallback = (ViewCallbackAdapter) callback;
                // Mode 0 clears slot 0 when the ad shows, so only a value stored into it during
                // the display leads to runAction; otherwise onFinish runs. The slot is then
                // emptied again for the next display.
                if (items[0] == null) {
                    viewCallback.onFinish();
                } else {
                    viewCallback.runAction();
                }
                GameUtils.isCardsDealt = false;
                items[0] = null;
                break;


            case 1:
                super.onAdDismissedFullScreenContent();
                RewardedInterstitialState rewardedInterstitialState = (RewardedInterstitialState) owner;
                Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdDismissedFullScreenContent(RI): ");
                GameUtils.isCardsDealt = false;
                x4_2.p(rewardedInterstitialState.context, true);
                RewardTask rewardTask = (RewardTask) callback;
                // Mode 1 calls runAction only when slot 0 holds a value, and it makes no call when
                // the slot is empty.
                if (items[0] != null) {
                    rewardTask.runAction();
                }
                break;

        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardedState rewardedState;
        switch (mode) {
            default:
                rewardedState = (RewardedState) owner;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdFailedToShowFullScreenContent: (G R)");
                // A failed show in mode 0 clears the ad and slot 0, then ends with onFinish, the
                // same call a dismissal makes when no reward is stored.
                rewardedState.ad = null;
                items[0] = null;
                GameUtils.isCardsDealt = false;
                ((ViewCallbackAdapter) callback).onFinish();
                break;


            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                RewardedInterstitialState rewardedInterstitialState = (RewardedInterstitialState) owner;
                Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdFailedToShowFullScreenContent(RI): ");
                rewardedInterstitialState.ad = null;
                GameUtils.isCardsDealt = false;
                // Mode 1 notifies nobody on a failed show; only the state and the flag are reset.
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        RewardedState rewardedState;
        switch (mode) {
            default:
                rewardedState = (RewardedState) owner;
                x4_2.p(rewardedState.context, false);
                Log.d("__ShowLoadGoogleRewardAd__", "onAdShowedFullScreenContent: (G R)");
                // The ad is dropped as soon as it shows, so the state holds no ad while it is on
                // screen.
                rewardedState.ad = null;
                items[0] = null;
                GameUtils.isCardsDealt = true;
                break;

            case 1:
                super.onAdShowedFullScreenContent();
                RewardedInterstitialState rewardedInterstitialState = (RewardedInterstitialState) owner;
                x4_2.p(rewardedInterstitialState.context, false);
                Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdShowedFullScreenContent(RI): ");
                rewardedInterstitialState.ad = null;
                GameUtils.isCardsDealt = true;
        }
    }
}
