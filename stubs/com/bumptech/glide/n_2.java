// Stand-in for Glide's RequestBuilder under its obfuscated name (n_2): loads an image URL into a view.
package com.bumptech.glide;

import android.content.Context;

public class n_2 extends RequestBuilder {
    public Object listener;

    public n_2(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        super(glide, manager, resourceClass, context);
    }

    public n_2 z(String url) {
        this.model = url;
        return this;
    }

    public n_2 y(Object requestListener) {
        this.listener = requestListener;
        return this;
    }
}
