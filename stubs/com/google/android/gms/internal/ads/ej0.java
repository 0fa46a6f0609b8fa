// Stand-in for the Google Mobile Ads SDK's internal ej0 (a log event), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class ej0 {

    public ej0(kj version, int kind) {
    }
}
