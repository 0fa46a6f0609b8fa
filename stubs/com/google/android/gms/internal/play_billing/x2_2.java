// Stand-in for Play Billing's internal protobuf small sorted map (obfuscated x2_2).
package com.google.android.gms.internal.play_billing;

import java.util.TreeMap;

public final class x2_2 extends TreeMap<Comparable, Object> {
    // put
    public Object b(Comparable key, Object value) {
        return put(key, value);
    }
}
