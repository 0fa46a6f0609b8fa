// Stand-in for the Google Mobile Ads SDK's internal wh1 (a structure decoder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface wh1 {
    wh1 c(Object descriptor);

    int d(Object descriptor);

    int f(Object descriptor, int index);

    String n(Object descriptor, int index);

    void o(Object descriptor);
}
