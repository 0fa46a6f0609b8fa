/*
 * Handles IronSource SDK start-up for one ad type: kind 0 is interstitial, any other kind reward.
 * On success it stores a new AnimationCallback on the AdManager and starts its first load with a
 * ForwardingCallback of kind 0 or 2, which later passes that load's result to delegate. On failure
 * it logs and fails delegate at once, so delegate hears exactly one result either way.
 */
package app.core;

import android.util.Log;

import adsdk.SdkCallback;

public final class InitCallback extends SdkCallback {
    public final AdManager owner;
    public final SdkCallback delegate;
    public final int kind;

    public InitCallback(AdManager owner, SdkCallback delegate, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onFail() {
        switch (kind) {
            case 0:
                Log.d("MARLO_INTERSTITIAL__", "sdkInitFail: ironsource");
                delegate.onFail();
                return;
            default:
                Log.d("MARLO_INTERSTITIAL__", "sdkInitFail: ironsource");
                delegate.onFail();
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                Log.d("MARLO_INTERSTITIAL__", "sdkInitSuccess: ironsource");
                owner.ironSourceInterstitial = new AnimationCallback(owner.activity, owner.context, 0);
                owner.ironSourceInterstitial.loadInterstitialAd(new ForwardingCallback(this, 0));
                return;
            default:
                Log.d("MARLO_INTERSTITIAL__", "sdkInitSuccess: ironsource");
                owner.ironSourceReward = new AnimationCallback(owner.activity, owner.context, 1);
                owner.ironSourceReward.loadRewardedAd(new ForwardingCallback(this, 2));
                return;
        }
    }
}
