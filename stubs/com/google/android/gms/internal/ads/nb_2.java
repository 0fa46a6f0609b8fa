// Stand-in for the Google Mobile Ads SDK's internal nb_2 (the interpreter's run failure kinds), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public enum nb_2 {
    b, c, d, e, f, g, h
}
