// Stand-in for the Google Mobile Ads SDK's internal zzt (its service locator; the error reporter is a zzt too).
package com.google.android.gms.ads.internal;

import android.util.Log;

import com.google.android.gms.common.util.DefaultClock;

public final class zzt {

    public static Object zzk() {
        return DefaultClock.getInstance();
    }

    public static zzt zzh() {
        return new zzt();
    }

    public void f(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
