// Stand-in for the Google Mobile Ads SDK's internal dc_2 (a default value supplier), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.function.Supplier;

public final class dc_2 {
    public static final Supplier c = () -> null;
}
