package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import app.util.HelperHolder;

import utility.GamePreferences;

/**
 * Holds at most one native ad and the view that shows it; the loading flag keeps requests from
 * overlapping.
 */
public final class NativeAdHolder {
    public final Activity activity;
    public final Context context;
    public NativeAd nativeAd = null;
    public HelperHolder nativeListener;
    public AdLoader.Builder loaderBuilder;
    public boolean loading;

    public NativeAdHolder(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Starts loading a native ad on a background thread, unless ads are removed,
     * a load is already running or an ad is already held.
     */
    public final void loadNativeAd() {
        boolean stop = GamePreferences.isAdFree();
        // Skips when ads are removed, a load is running, or an ad is already held; a held ad is
        // never refreshed here.
        if (stop || this.loading
                || this.nativeAd != null) {
            Log.d("_NativeAdView", "return : " + this.loading);
            return;
        }
        // Set on the calling thread before the worker starts, so a quick second call is refused.
        this.loading = true;
        Thread loaderTask = new Thread(new NativeAdLoader(this, 0));
        loaderTask.start();
    }
}
