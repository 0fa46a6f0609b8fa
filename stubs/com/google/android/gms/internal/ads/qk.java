// Stand-in for the Google Mobile Ads SDK's internal qk (a logger proto), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class qk {

    public void H(dj statistics) {
    }
}
