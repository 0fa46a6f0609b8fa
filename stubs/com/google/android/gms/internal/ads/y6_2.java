// Stand-in for the Google Mobile Ads SDK's internal y6_2 (a transforming track output), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class y6_2 implements s2_2 {
    public final s2_2 output;
    public boolean i;

    public y6_2(s2_2 output, v6_2 listener) {
        this.output = output;
    }
}
