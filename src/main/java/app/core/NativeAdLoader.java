/*
 * Builds and sends the native-ad request for a NativeAdHolder, whose loadNativeAd sets loading and
 * runs step 0 on a new thread. The loader builder is stored on the holder and shared by both
 * steps, so step 1 must follow step 0. On success the result arrives at NativeAdLoadedListener,
 * and on failure at AdListenerAdapter kind 0; both clear the holder's loading flag.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.dorlario.pellatix.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Two-step task for {@link NativeAdHolder}: step 0 creates the loader builder and
 * hands step 1 to the UI thread, which configures the builder and requests an ad.
 */
public final class NativeAdLoader implements Runnable {
    public final int step;
    public final NativeAdHolder owner;

    public NativeAdLoader(NativeAdHolder owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(step) {
            case 0:
                Context ctx = owner.context;
                Activity act = owner.activity;
                String id =  act.getString(R.string.id_google_native_ad);
                owner.loaderBuilder =
                        new AdLoader.Builder(ctx, id);

                // If the activity is already finishing, step 1 is never posted, no request is
                // made, and nothing here clears the holder's loading flag.
                if (!act.isFinishing())
                    act.runOnUiThread(new NativeAdLoader(owner, 1));
                return;
            default:
                // forNativeAd(...)
                owner.loaderBuilder.forNativeAd(new NativeAdLoadedListener(owner)
                );

                // VideoOptions
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                // NativeAdOptions
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();
                // Video in the native ad starts muted through these options.
                owner.loaderBuilder.withNativeAdOptions(adOptions);

                // withAdListener(...) + build() + loadAd(AdRequest)
                owner.loaderBuilder.withAdListener(new AdListenerAdapter(owner, 0))
                        .build()
                        .loadAd(new AdRequest.Builder().build());
        }
    }
}
