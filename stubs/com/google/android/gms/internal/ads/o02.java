// Stand-in for the Google Mobile Ads SDK's internal o02 (a lock owner), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class o02 {
    public final Object b = new Object();

    public void b() {
    }
}
