// Stand-in for the protobuf runtime's SmallSortedMap entry iterator (obfuscated x0_2): walks a snapshot of the map's entries.
package androidx.datastore.preferences.protobuf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class x0_2 implements Iterator {
    public final Iterator entries;

    /**
     * remove() throws here, unlike protobuf's iterator, which removes the entry.
     */
    public x0_2(Map map) {
        this.entries = new ArrayList(map.entrySet()).iterator();
    }

    public x0_2(Map map, int kind) {
        this(map);
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
