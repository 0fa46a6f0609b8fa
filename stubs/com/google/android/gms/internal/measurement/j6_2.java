// Stand-in for the Measurement SDK's protobuf small sorted map (obfuscated j6_2).
package com.google.android.gms.internal.measurement;

import java.util.TreeMap;

public final class j6_2 extends TreeMap<Comparable, Object> {
    // put
    public Object c(Comparable key, Object value) {
        return put(key, value);
    }
}
