// Stand-in for the Google Mobile Ads SDK's internal lr1 (a proto builder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class lr1 {
    public Object b;

    public lr1(Object message) {
        this.b = message;
    }

    public void b() {
    }

    public Object c() {
        return b;
    }
}
