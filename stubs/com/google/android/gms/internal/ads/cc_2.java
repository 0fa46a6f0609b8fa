// Stand-in for the Google Mobile Ads SDK's internal cc_2 (a program reader), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class cc_2 {
    public Object c;
    public Object d;

    public cc_2(xb_2 source, int offset, y5_2 factory) {
        this.c = factory;
    }

    public void c(long position) {
    }

    public long d() {
        return 0L;
    }

    public long f() throws bc_2 {
        throw new bc_2();
    }

    public int g() throws bc_2 {
        throw new bc_2();
    }
}
