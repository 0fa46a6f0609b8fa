// Stand-in for the Google Mobile Ads SDK's internal lb_2 (a program load failure), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class lb_2 extends Exception {

    public lb_2(String message) {
        super(message);
    }

    public lb_2(String message, Throwable cause) {
        super(message, cause);
    }

    public lb_2(String message, int unused) {
        super(message);
    }
}
