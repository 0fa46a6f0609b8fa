// Stand-in for the Google Mobile Ads SDK's internal xr1 (a bad protocol buffer), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class xr1 extends Exception {

    public xr1(String message) {
        super(message);
    }
}
