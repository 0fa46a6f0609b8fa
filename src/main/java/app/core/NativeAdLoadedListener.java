/*
 * Receives a loaded native ad for a NativeAdHolder. It destroys the ad when the holder's activity
 * is destroyed or finishing. Otherwise, after the loading check, it makes the ad the holder's
 * current one and passes it to the holder's HelperHolder view.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import app.util.HelperHolder;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;

    public NativeAdLoadedListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d("__ShowLoadGoogleNativeAd__", "onNativeAdLoaded: ");
        // Cleared first on every path, so NativeAdHolder.loadNativeAd can start another load
        // whatever becomes of this ad.
        holder.loading = false;
        Activity activity = holder.activity;
        if (activity.isDestroyed()) {

            nativeAd.destroy();
        } else if (activity.isFinishing()) {

            nativeAd.destroy();
        } else if (holder.loaderBuilder.build().isLoading()) {
            // still loading: the current ad is left in place
        } else {
            // Only one ad is kept: the previous one is destroyed before it is replaced.
            NativeAd oldAd = holder.nativeAd;
            if (oldAd != null) {
                oldAd.destroy();
            }

            holder.nativeAd = nativeAd;
            HelperHolder adView = holder.nativeListener;
            holder.nativeListener = holder.nativeListener;

            if (nativeAd != null && adView != null) {
                adView.populateNativeAd(nativeAd);
            } else if (adView != null) {
                adView.populateNativeAd(null);
            }

            Log.d("NOVA_ADS__", "onNativeAdLoaded 1 : google native");
        }
    }
}
