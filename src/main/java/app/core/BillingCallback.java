package app.core;

import adsdk.SdkCallback;

/**
 * Preloads the IronSource ad after a Google load completes; kind 0 (after the reward load) loads
 * the IronSource reward, any other kind (after the interstitial load) the IronSource interstitial.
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
                HomeSetupCallback play = new HomeSetupCallback(this, 1); owner.loadIronSourceReward(play);
                return;
            default:
                HomeSetupCallback rewarded = new HomeSetupCallback(this, 3); owner.loadIronSourceInterstitial(rewarded);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                HomeSetupCallback start = new HomeSetupCallback(this, 0);owner.loadIronSourceReward(start);
                return;
            default:
                HomeSetupCallback rewarded = new HomeSetupCallback(this, 2);owner.loadIronSourceInterstitial(rewarded);
                return;
        }
    }
}
