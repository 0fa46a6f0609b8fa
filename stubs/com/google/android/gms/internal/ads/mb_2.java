// Stand-in for the Google Mobile Ads SDK's internal mb_2 (the interpreter's step failures), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public enum mb_2 {
    c, d, v, w, x
}
