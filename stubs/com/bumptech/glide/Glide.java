// Stand-in for Glide (not on the class path): hands out request managers that load images straight into views.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static Glide instance;

    public static RequestManager d(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return new RequestManager(instance, context);
    }
}
