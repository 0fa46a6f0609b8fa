// Stand-in for the Google Mobile Ads SDK's internal nu (the argument checks), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class nu {

    public static void q(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
