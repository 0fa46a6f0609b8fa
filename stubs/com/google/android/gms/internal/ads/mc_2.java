// Stand-in for the Google Mobile Ads SDK's internal mc_2 (the built-ins by id), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class mc_2 {
    public static final HashMap a = new HashMap();
}
