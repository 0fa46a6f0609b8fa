// Stand-in for the Google Mobile Ads SDK's internal is0 (a matrix helper), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class is0 {

    public is0(int kind) {
    }
}
