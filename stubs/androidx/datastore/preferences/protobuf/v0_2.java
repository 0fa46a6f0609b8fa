// Stand-in for the protobuf runtime's SmallSortedMap (obfuscated v0_2) in the datastore copy: a map sorted by key.
package androidx.datastore.preferences.protobuf;

import java.util.TreeMap;

public class v0_2 extends TreeMap<Object, Object> {
    public Object g(Comparable key, Object value) {
        return put(key, value);
    }
}
