// Stand-in for the Google Mobile Ads SDK's internal i6_2 (a session timer), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class i6_2 {
    public Object c;

    public void b(boolean flag, long elapsed, boolean force) {
    }
}
