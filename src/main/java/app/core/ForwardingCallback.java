/*
 * Relays the result of an IronSource load back through the callback that started it. Kinds 0 and 2
 * expect an InitCallback as source and pass onFail or onSuccess to that callback's delegate
 * unchanged. Kinds 1, 3 and any other expect a ChainedCallback and call onSuccess on its delegate
 * as an InterstitialAdListener for both outcomes.
 */
package app.core;

import adsdk.SdkCallback;

import app.ui.InterstitialAdListener;

public final class ForwardingCallback extends SdkCallback {
    /**
     * Its runtime type must match kind, or the cast in either method throws ClassCastException.
     */
    public final SdkCallback source;
    public final int kind;

    public ForwardingCallback(SdkCallback source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onFail() {
        switch (kind) {
            case 0:
                ((InitCallback) source).delegate.onFail();
                return;
            case 1:
                ((InterstitialAdListener) ((ChainedCallback) source).delegate).onSuccess();
                return;
            case 2:
                ((InitCallback) source).delegate.onFail();
                return;
            default:
                ((InterstitialAdListener) ((ChainedCallback) source).delegate).onSuccess();
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                ((InitCallback) source).delegate.onSuccess();
                return;
            case 1:
                ((InterstitialAdListener) ((ChainedCallback) source).delegate).onSuccess();
                return;
            case 2:
                ((InitCallback) source).delegate.onSuccess();
                return;
            default:
                ((InterstitialAdListener) ((ChainedCallback) source).delegate).onSuccess();
                return;
        }
    }
}
