// Stand-in for the Google Mobile Ads SDK's internal pb_2 (the step failures a handler frame catches), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.EnumSet;
import java.util.Set;

public final class pb_2 {
    public static final Set a = EnumSet.of(mb_2.c, mb_2.d, mb_2.v, mb_2.w);
}
