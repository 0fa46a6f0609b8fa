package app.core;

import adshow.BaseCardTask;

/**
 * Wraps an ad display listener so the manager does its follow-up after the caller is notified;
 * kinds 0 and 1 are interstitial, 2 and 3 reward.
 */
public final class ViewCallbackAdapter extends BaseCardTask {
    public final AdManager owner;
    public final BaseCardTask delegate;
    public final int kind;

    public ViewCallbackAdapter(AdManager owner, BaseCardTask delegate, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0:
                delegate.onFinish();
                owner.afterInterstitialShown();
                return;
            case 1:
                delegate.onFinish();
                owner.afterInterstitialShown();
                return;
            default:
                return;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        switch (kind) {
            case 2:
                // For reward kinds the delegate may be null, but the manager follow-up still runs.
                if (delegate != null) {
                    delegate.onVisibilityChanged(visible);
                }
                owner.afterRewardShown();
                return;
            case 3:
                if (delegate != null) {
                    delegate.onVisibilityChanged(visible);
                }
                owner.afterRewardShown();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
        // A cancel is treated like a finish, so the manager's post-interstitial step runs in both
        // cases.
        switch (kind) {
            case 0:
                delegate.onCancel();
                owner.afterInterstitialShown();
                return;
            case 1:
                delegate.onCancel();
                owner.afterInterstitialShown();
                return;
            default:
                return;
        }
    }
}
