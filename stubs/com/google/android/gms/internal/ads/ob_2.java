// Stand-in for the Google Mobile Ads SDK's internal ob_2 (a program run failure), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class ob_2 extends Exception {

    public ob_2(nb_2 kind, Throwable cause) {
        super(String.valueOf(kind), cause);
    }

    public ob_2(nb_2 kind, mb_2 failure, long position) {
        super(kind + " " + failure + " at " + position);
    }
}
