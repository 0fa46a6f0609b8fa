/*
 * Relays the full-screen display events of an interstitial ad to one of two receivers, chosen by
 * the constructor used. In mode 0 it updates a shared InterstitialState and the global
 * GameUtils.isCardsDealt flag, calls x4_2.p with the state's context, and reports to a
 * ViewCallbackAdapter. In mode 1 it forwards opened and closed events to a
 * MediationInterstitialListener along with the adapter. Each handler casts the two Object fields
 * back to the types its constructor stored, so the mode and the field contents must stay in step.
 */
package app.core;

import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.x4_2;

import app.achievement.GameUtils;

public final class InterstitialDisplayCallback extends FullScreenContentCallback {

    // 0: interstitial state and view callback, 1: mediation listener and adapter
    public final int mode;
    /**
     * Holds the ViewCallbackAdapter in mode 0 and the AbstractAdViewAdapter in mode 1; each
     * handler casts it according to the mode.
     */
    public final Object viewCallback;
    public final Object state;

    public InterstitialDisplayCallback(InterstitialState state, ViewCallbackAdapter viewCallback) {
        this.mode = 0;
        this.state = state;
        this.viewCallback = viewCallback;
    }

    public InterstitialDisplayCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.mode = 1;
        this.viewCallback = adapter;
        this.state = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                InterstitialState interstitialState = (InterstitialState) state;
                Log.d("__ShowLoadGoogleInterstitialAd__", "1 onAdDismissedFullScreenContent: (G I)");
                // The shown ad is dropped from the state and isCardsDealt is reset, which undoes
                // what the show handler set; x4_2.p then gets true where the show handler passed
                // false.
                interstitialState.ad = null;
                GameUtils.isCardsDealt = false;
                x4_2.p(interstitialState.context, true);
                ((ViewCallbackAdapter) viewCallback).onVisibilityChanged(true);
                return;
            default:
                ((MediationInterstitialListener) state).onAdClosed((AbstractAdViewAdapter) viewCallback);
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialState interstitialState = (InterstitialState) state;
                Log.d("__ShowLoadGoogleInterstitialAd__", "1 onAdFailedToShowFullScreenContent: (G I)");
                // A failed show also drops the ad and resets the flag, but it reports
                // onVisibilityChanged(false) where a dismissal reports true, so the view callback
                // gets a different value for each outcome.
                interstitialState.ad = null;
                GameUtils.isCardsDealt = false;
                ((ViewCallbackAdapter) viewCallback).onVisibilityChanged(false);
                return;
            default:
                // Mode 1 does not forward a failed show to the listener; only the base
                // implementation runs.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                InterstitialState interstitialState = (InterstitialState) state;
                Log.d("__ShowLoadGoogleInterstitialAd__", "1 onAdShowedFullScreenContent: (G I)");
                GameUtils.isCardsDealt = true;
                x4_2.p(interstitialState.context, false);
                return;
            default:
                ((MediationInterstitialListener) state).onAdOpened((AbstractAdViewAdapter) viewCallback);
                return;
        }
    }
}
