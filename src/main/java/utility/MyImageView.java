/*
 * Loads a Base64-encoded image into this rounded view through Glide. Disk caching is turned off
 * for each request, and memory caching is skipped through one shared options object that is built
 * once and then reused.
 */
package utility;

import app.mapviews.UnreachableUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Base64;

import app.request.OptionFlags;
import app.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import app.cache.CacheStrategy;

public class MyImageView extends RoundedImageView {
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadBase64Image(Activity activity, String imageData) {
        // A missing, finishing or destroyed activity ends the load before any decoding.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The request is tied to the application context, not the activity.
        RequestManager with = Glide.d(activity.getApplicationContext());
        // Android's Base64.decode throws IllegalArgumentException on malformed input, so bad data
        // stops the load here.
        byte[] decodedBytes = Base64.decode(imageData, Base64.DEFAULT);
        RequestBuilder requestBuilder = new RequestBuilder(with.a, with, Drawable.class, with.b).z(decodedBytes);

        // The disk cache setting is added only when flag 4 is not yet set on the request options.
        if (!OptionFlags.isSet(requestBuilder.a, 4)) {
            requestBuilder = requestBuilder.a((RequestOptions) new RequestOptions().diskCacheStrategy(CacheStrategy.NONE));
        }
        if (!OptionFlags.isSet(requestBuilder.a, 256)) {
            // The shared skip-memory-cache options are built and locked on the first call and
            // reused by later ones.
            if (RequestOptions.skipMemoryCacheOptions == null) {
                RequestOptions requestOptions = (RequestOptions) new RequestOptions().skipMemoryCache(true);
                if (requestOptions.isLocked && !requestOptions.isAutoCloneEnabled) {
                    UnreachableUtils.fail("You cannot auto lock an already locked options object, try clone() first");
                    return;
                }
                requestOptions.isAutoCloneEnabled = true;
                requestOptions.isLocked = true;
                RequestOptions.skipMemoryCacheOptions = requestOptions;
            }
            requestBuilder = requestBuilder.a(RequestOptions.skipMemoryCacheOptions);
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.j()).e()).d(CacheStrategy.NONE)).o(true)).w(this);
    }
}
