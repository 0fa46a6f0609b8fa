/*
 * Sits between an ad load and the caller's listener. Success goes straight to the delegate, which
 * must be an InterstitialAdListener. Failure hands off to the AdManager with a ForwardingCallback
 * that holds this object, so the retry's outcome reaches the same delegate.
 */
package app.core;

import adsdk.SdkCallback;

import app.ui.InterstitialAdListener;

/**
 * On failure, tries the same ad type once on IronSource through a ForwardingCallback; kind 0 is
 * reward, any other kind is interstitial.
 */
public final class ChainedCallback extends SdkCallback {
    public final AdManager owner;
    /**
     * Must be an InterstitialAdListener at runtime; onSuccess here and ForwardingCallback kinds 1
     * and 3 cast it and would throw ClassCastException otherwise.
     */
    public final SdkCallback delegate;
    public final int kind;

    public ChainedCallback(AdManager owner, SdkCallback delegate, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onFail() {
        switch (kind) {
            case 0:
                ForwardingCallback interstitial = new ForwardingCallback(this, 1);
                owner.loadIronSourceReward(interstitial);
                return;
            default:
                ForwardingCallback rewarded = new ForwardingCallback(this, 3);
                owner.loadIronSourceInterstitial(rewarded);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                ((InterstitialAdListener) delegate).onSuccess();
                return;
            default:
                ((InterstitialAdListener) delegate).onSuccess();
                return;
        }
    }
}
