// Stand-in for the Google Mobile Ads SDK's internal tb_2 (built-in functions of the interpreter), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.function.Function;

public final class tb_2 {
    public static Function b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v;
}
