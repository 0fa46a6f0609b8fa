/*
 * Receives the result of an app-open ad load and writes it into the AppOpenManager: success stores
 * the ad and its load time, and both outcomes clear isLoading.
 */
package app.core;

import GarraLix.AppOpenManager;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        StringBuilder message = new StringBuilder();
        message.append("fetchAd:    --->    onAdFailedToLoad  :  ");
        message.append(loadAdError);
        Log.d("AppOpenManager__", message.toString());
        // A failure leaves any earlier appOpenAd in place.
        this.manager.isLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        Log.d("AppOpenManager__", "fetchAd:    --->    onAdLoaded ");
        this.manager.appOpenAd = ad;
        // Milliseconds since the epoch, taken when the ad arrives.
        this.manager.loadTime = new Date().getTime();
        this.manager.isLoading = false;
    }
}
