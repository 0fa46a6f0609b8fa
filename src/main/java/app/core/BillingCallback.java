package app.core;

import adsdk.SdkCallback;

/**
 * Preloads ads after a step completes; kind 0 requests an interstitial, any other kind requests a
 * reward.
 */
public final class BillingCallback extends SdkCallback {
    public final AdManager owner;
    public final int kind;

    public BillingCallback(AdManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFail() {
        // Failure and success request the same ad type but tag it with different HomeSetupCallback
        // kinds, all of which are no-ops there.
        switch (kind) {
            case 0:
                HomeSetupCallback play = new HomeSetupCallback(this, 1); owner.requestInterstitial(play);
                return;
            default:
                HomeSetupCallback rewarded = new HomeSetupCallback(this, 3); owner.requestReward(rewarded);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                HomeSetupCallback start = new HomeSetupCallback(this, 0);owner.requestInterstitial(start);
                return;
            default:
                HomeSetupCallback rewarded = new HomeSetupCallback(this, 2);owner.requestReward(rewarded);
                return;
        }
    }
}
