/*
 * Presents a ConcurrentMap's keys as a live Set. Reads, removals and clear go to the map, adding
 * is rejected, and iteration uses MapIterator in key mode. Equality, hashing, retainAll and the
 * array copies loop over keyAt by index.
 */
package app.mapviews;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {

    public final ConcurrentMap map;

    public MapKeySetView(ConcurrentMap obj) {
        map = obj;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        // Two sets are equal when their sizes match and map.containsAllKeys accepts the other set;
        // if that check throws NullPointerException or ClassCastException, the result is false
        // instead.
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (map.size != set.size() || !map.containsAllKeys(set)) {
                        result = false;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    result = false;
                }
                return result;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ConcurrentMap concurrentMap = this.map;
        int last = concurrentMap.size - 1;
        int hash = 0;
        // The hash is the sum of the key hash codes, with null counting as 0, so it matches other
        // Set implementations that hold the same keys.
        for (int i = last; i >= 0; i--) {
            Object key = concurrentMap.keyAt(i);
            hash += ((key == null) ? 0 : key.hashCode());
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        ConcurrentMap concurrentMap = this.map;
        int index = concurrentMap.indexOfKey(obj);
        if (index >= 0) {
            concurrentMap.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ConcurrentMap concurrentMap = this.map;
        int count = concurrentMap.size;
        // Walking from the last index down keeps removeAt from shifting entries not yet visited.
        // With keys [a,b,c] and collection {a}, index 2 drops c, index 1 drops b and index 0 keeps
        // a; size falls from 3 to 1, so true is returned.
        for (int index = count - 1; index >= 0; index--) {
            if (!collection.contains(concurrentMap.keyAt(index))) {
                concurrentMap.removeAt(index);
            }
        }
        return count != concurrentMap.size;
    }

    @Override
    public final int size() {
        return map.size;
    }

    @Override
    public final Object[] toArray() {
        ConcurrentMap concurrentMap = this.map;
        int count = concurrentMap.size;
        Object[] array = new Object[count];
        for (int index = 0; index < count; index++) {
            array[index] = concurrentMap.keyAt(index);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Object[] result;
        ConcurrentMap concurrentMap = this.map;
        int count = concurrentMap.size;
        // An array that is too small is replaced by a new one with the same component type and a
        // length of exactly count.
        if (array.length < count) {
            result = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        } else {
            result = array;
        }
        for (int index = 0; index < count; index++) {
            result[index] = concurrentMap.keyAt(index);
        }
        // When the array is longer, only the slot right after the keys is set to null: with length
        // 5 and 3 keys, slot 3 becomes null and slot 4 keeps its value.
        if (result.length > count) {
            result[count] = null;
        }
        return result;
    }
}
