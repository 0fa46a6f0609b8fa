// Stand-in for androidx.collection.ArrayMap's entry iterator: walks the entries by index and removes through the map.
package app.mapviews;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class EntryIterator implements Iterator {
    public final ConcurrentMap map;
    public int index = -1;
    public int end;

    public EntryIterator(ConcurrentMap map) {
        this.map = map;
        this.end = map.size - 1;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        return new java.util.AbstractMap.SimpleEntry(map.keyAt(index), map.valueAt(index)) {
            @Override
            public Object setValue(Object value) {
                super.setValue(value);
                Object old = map.values[index];
                map.values[index] = value;
                return old;
            }
        };
    }

    @Override
    public void remove() {
        if (index < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(index);
        index--;
        end--;
    }
}
