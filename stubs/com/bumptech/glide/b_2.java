// Stand-in for Glide's entry point under its obfuscated name (b_2): a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    public static p_2 d(Context context) {
        if (Glide.instance == null) {
            Glide.instance = new Glide();
        }
        return new p_2(Glide.instance, context);
    }
}
