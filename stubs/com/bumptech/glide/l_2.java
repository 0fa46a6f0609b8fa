// Stand-in for a library error reporter (obfuscated l_2): logs what went wrong.
package com.bumptech.glide;

import android.util.Log;

public class l_2 {
    public static void r(Object value, String message) {
        Log.e("Glide", message + value);
    }

    public static void l(String message, Object value, Throwable error) {
        Log.e("Volley", message + value, error);
    }
}
