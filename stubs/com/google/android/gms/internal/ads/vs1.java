// Stand-in for the Google Mobile Ads SDK's internal vs1 (a small sorted map), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.TreeMap;

public class vs1 extends TreeMap {

    public Object c(Comparable key, Object value) {
        return put(key, value);
    }
}
