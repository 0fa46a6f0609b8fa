// Stand-in for the Google Mobile Ads SDK's internal oi (a track group array), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class oi {
    public int a;
}
