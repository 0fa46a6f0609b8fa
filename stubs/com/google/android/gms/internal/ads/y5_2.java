// Stand-in for the Google Mobile Ads SDK's internal y5_2 (an interpreter value factory), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class y5_2 {

    public y5_2(int kind) {
    }

    public y5_2(boolean flag) {
    }

    public static rc_2 l(long value) {
        return rc_2.a(value);
    }
}
