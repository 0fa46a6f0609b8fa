// Stand-in for the Google Mobile Ads SDK's internal zzo (the SDK's client logger), only as far as library branches call it.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {

    public static void zzd(String message) {
        Log.d("Ads", message);
    }

    public static void zzf(String message) {
        Log.w("Ads", message);
    }
}
