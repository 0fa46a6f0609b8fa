// Stand-in for the Google Mobile Ads SDK's internal rb_2 (a program decoder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class rb_2 {

    public rb_2(int key, int[] table) {
    }
}
