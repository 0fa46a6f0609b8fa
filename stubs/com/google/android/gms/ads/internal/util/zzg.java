// Stand-in for the Google Mobile Ads SDK's internal zzg (the SDK's settings holder), only as far as library branches call it.
package com.google.android.gms.ads.internal.util;

public final class zzg {

    public boolean zzx() {
        return false;
    }
}
