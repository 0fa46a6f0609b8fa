// Stand-in for the protobuf runtime's SmallSortedMap (obfuscated m3_2): a map sorted by key.
package com.google.protobuf;

import java.util.TreeMap;

public class m3_2 extends TreeMap<Object, Object> {
    public Object f(Comparable key, Object value) {
        return put(key, value);
    }
}
