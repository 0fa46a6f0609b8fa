// Stand-in for the Google Mobile Ads SDK's internal kb_2 (a decoder table), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class kb_2 {
    public static final int[] a = new int[0];
}
