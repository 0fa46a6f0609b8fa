// Stand-in for the Google Mobile Ads SDK's internal xb_2 (a program source), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class xb_2 {
    public static final xb_2 b = new xb_2();
}
