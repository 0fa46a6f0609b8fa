// Stand-in for Play Billing's internal logger (obfuscated v_2): writes to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class v_2 {
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
