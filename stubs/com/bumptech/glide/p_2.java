// Stand-in for Glide's RequestManager under its obfuscated name (p_2), with the lifecycle it registers with.
package com.bumptech.glide;

import android.content.Context;

public class p_2 extends RequestManager {
    public Lifecycle c;

    public p_2(Glide glide, Context context) {
        super(glide, context);
    }

    public interface Lifecycle {
        void a(p_2 manager);
    }
}
