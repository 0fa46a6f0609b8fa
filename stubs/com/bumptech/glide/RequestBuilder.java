// Stand-in for Glide's RequestBuilder: decodes the model (image bytes, or an image URL fetched on a background thread)
// into the target ImageView. Caching and transition options are accepted and have no effect.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder {
    /** Flags of the options set so far. */
    public int a;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        this.context = context;
    }

    public RequestBuilder z(byte[] bytes) {
        this.model = bytes;
        return this;
    }

    public RequestBuilder a(Object options) {
        return this;
    }

    public RequestBuilder j() {
        return this;
    }

    public RequestBuilder e() {
        return this;
    }

    public RequestBuilder d(Object cacheStrategy) {
        return this;
    }

    public RequestBuilder o(boolean skipMemoryCache) {
        return this;
    }

    public void w(ImageView view) {
        if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
            return;
        }
        if (model instanceof String) {
            final String url = (String) model;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            main.post(() -> view.setImageBitmap(bitmap));
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    Log.w("Glide", "Load failed for " + url, e);
                }
            }).start();
        }
    }
}
