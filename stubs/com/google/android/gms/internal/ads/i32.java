// Stand-in for the Google Mobile Ads SDK's internal i32 (a track selection definition factory), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class i32 {

    public i32(b_2 selector, m32 parameters) {
    }
}
