// Stand-in for the Google Mobile Ads SDK's internal y91 (an immutable map), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class y91 extends HashMap {

    public y91(Map map) {
        super(map);
    }
}
