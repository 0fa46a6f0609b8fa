// Stand-in for the Google Mobile Ads SDK's internal l5_2 (a feature flag set), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class l5_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public l5_2(boolean a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
