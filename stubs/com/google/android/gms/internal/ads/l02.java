// Stand-in for the Google Mobile Ads SDK's internal l02 (a pending task owner), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class l02 {
    public Object d;
    public Object e;
}
