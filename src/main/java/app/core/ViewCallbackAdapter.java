package app.core;

import app.tasks.BaseCardTask;

/**
 * Wraps an ad display listener so the manager loads the next ad of the same type after the caller
 * is notified; kinds 0 and 1 are reward (Google, IronSource), 2 and 3 interstitial.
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
                owner.preloadReward();
                return;
            case 1:
                delegate.onFinish();
                owner.preloadReward();
                return;
            default:
                return;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        switch (kind) {
            case 2:
                // For interstitial kinds the delegate may be null, but the manager follow-up still
                // runs.
                if (delegate != null) {
                    delegate.onVisibilityChanged(visible);
                }
                owner.preloadInterstitial();
                return;
            case 3:
                if (delegate != null) {
                    delegate.onVisibilityChanged(visible);
                }
                owner.preloadInterstitial();
                return;
            default:
                return;
        }
    }

    @Override
    public void runAction() {
        // A reward and a finish without one both load the next reward ad.
        switch (kind) {
            case 0:
                delegate.runAction();
                owner.preloadReward();
                return;
            case 1:
                delegate.runAction();
                owner.preloadReward();
                return;
            default:
                return;
        }
    }
}
