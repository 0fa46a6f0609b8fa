/*
 * Passes each load result straight to the wrapped SdkCallback; kinds 0, 1, 2 and any other take
 * the same path, so kind changes nothing about where a call goes.
 */
package app.core;

import adsdk.SdkCallback;

public final class DelegatingCallback extends SdkCallback {
    /**
     * Must be non-null, since both methods call it without a check.
     */
    public final SdkCallback delegate;
    public final int kind;

    public DelegatingCallback(SdkCallback delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onFail() {
        switch (kind) {
            case 0:
                delegate.onFail();
                return;
            case 1:
                delegate.onFail();
                return;
            case 2:
                delegate.onFail();
                return;
            default:
                delegate.onFail();
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                delegate.onSuccess();
                return;
            case 1:
                delegate.onSuccess();
                return;
            case 2:
                delegate.onSuccess();
                return;
            default:
                delegate.onSuccess();
                return;
        }
    }
}
