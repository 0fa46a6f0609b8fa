// Stand-in for the Google Mobile Ads SDK's internal cu0 (an offline signal uploader), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class cu0 {
    public Object b;
    public Object c;
    public Object d;
}
