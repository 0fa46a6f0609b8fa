/*
 * Exposes a map's entries as a Set, with the int i choosing which concrete map type the stored Map
 * is cast to. In modes 1 to 5, each mode wraps a different map class and sends add, contains,
 * remove and clear straight to it. Mode 0 wraps a ConcurrentMap, reads its size field and iterates
 * with EntryIterator; it leaves add, contains and remove to AbstractSet, which works through that
 * iterator. Entries are matched by looking up the key and then comparing the value.
 */
package app.mapviews;

import androidx.datastore.preferences.protobuf.v0_2;
import androidx.datastore.preferences.protobuf.x0_2;

import com.google.android.gms.internal.ads.vs1;
import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.gms.internal.play_billing.x2_2;
import com.google.protobuf.m3_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView extends AbstractSet {

    /**
     * Selects the map type; iterator and size treat any value outside 0 to 4 like 5, while add,
     * contains and remove fall back to AbstractSet for such a value.
     */
    public final int i;
    public final Map map;

    public MapEntrySetView(int i, Map obj) {
        super();
        this.i = i;
        map = obj;

    }

    @Override
    public boolean add(Object obj) {
        // Only the maps of modes 1 to 5 accept new entries here
        if (i < 1 || i > 5) {
            // For mode 0, AbstractSet's add throws UnsupportedOperationException, so entries
            // cannot be added through this view.
            return super.add(obj);
        }
        // Keys are cast to Comparable before insertion, so a key that is not Comparable fails with
        // ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        boolean result;
        // Only an identical key and value pair counts as a duplicate. With map {a=1}, add(a=1)
        // returns false, while add(a=2) fails the check, reaches the map's method below and
        // returns true.
        if (contains(entry)) {
            result = false;
        } else {
            switch (i) {
                case 1:
                    ((v0_2) map).g((Comparable) entry.getKey(), entry.getValue());
                    break;

                case 2:
                    ((vs1) map).c((Comparable) entry.getKey(), entry.getValue());
                    break;

                case 3:
                    ((j6_2) map).c((Comparable) entry.getKey(), entry.getValue());
                    break;

                case 4:
                    ((x2_2) map).b((Comparable) entry.getKey(), entry.getValue());
                    break;

                case 5:
                    ((m3_2) map).f((Comparable) entry.getKey(), entry.getValue());
                    break;
            }
            result = true;
        }
        return result;
    }

    @Override
    public void clear() {
        switch (i) {
            case 1:
                ((v0_2) map).clear();
                break;

            case 2:
                ((vs1) map).clear();
                break;

            case 3:
                ((j6_2) map).clear();
                break;

            case 4:
                ((x2_2) map).clear();
                break;

            case 5:
                ((m3_2) map).clear();
                break;

            default:
                // In mode 0, clear goes through AbstractSet, which removes the entries one by one
                // through the iterator.
                super.clear();
        }
    }

    @Override
    public boolean contains(Object object) {
        boolean result;
        switch (i) {
            case 1: {
                // The entry's value is compared with the map's value for that key, first by
                // reference and then by equals; so a null entry value matches whenever get returns
                // null for that key.
                Map.Entry entry = (Map.Entry) object;
                Object current = ((v0_2) map).get((Object) entry.getKey());
                Object value = entry.getValue();
                if (current == value) {
                    return true;
                }
                if (current != null && current.equals(value)) {
                    return true;
                }
                return false;
            }

            case 2: {
                Map.Entry entry = (Map.Entry) object;
                Object current = ((vs1) map).get((Object) entry.getKey());
                Object value = entry.getValue();
                if (current == value) {
                    return true;
                }
                if (current != null && current.equals(value)) {
                    return true;
                }
                return false;
            }

            case 3: {
                Map.Entry entry = (Map.Entry) object;
                Object current = ((j6_2) map).get((Object) entry.getKey());
                Object value = entry.getValue();
                if (current == value) {
                    return true;
                }
                if (current != null && current.equals(value)) {
                    return true;
                }
                return false;
            }


            case 4: {
                Map.Entry entry = (Map.Entry) object;
                Object current = ((x2_2) map).get((Object) entry.getKey());
                Object value = entry.getValue();
                if (current == value) {
                    return true;
                }
                if (current != null && current.equals(value)) {
                    return true;
                }
                return false;
            }

            case 5: {
                Map.Entry entry = (Map.Entry) object;
                Object current = ((m3_2) map).get((Object) entry.getKey());
                Object value = entry.getValue();
                if (current == value) {
                    return true;
                }
                if (current != null && current.equals(value)) {
                    return true;
                }
                return false;
            }


            default:
                // AbstractSet scans the iterator and compares each element using equals.
                result = super.contains(object);
                return result;
        }

    }

    @Override
    public Iterator iterator() {
        Iterator iterator;
        switch (i) {
            case 0:
                iterator = new EntryIterator((ConcurrentMap) map);
                break;

            case 1:
                // Each map type gets its own x0_2 iterator; only modes 1 and 5 pass an extra int.
                iterator = new x0_2((v0_2) map, 0);
                break;

            case 2:
                iterator = new x0_2((vs1) map);
                break;

            case 3:
                    iterator = new x0_2((j6_2) map);
                    break;

            case 4:
                iterator = new x0_2((x2_2) map);
                break;

            default:
                iterator = new x0_2((m3_2) map, 4);
                break;
        }
        return iterator;
    }

    @Override
    public boolean remove(Object object) {
        // Only the maps of modes 1 to 5 remove entries here
        if (i < 1 || i > 5) {
            // AbstractSet removes an element by scanning the iterator and calling the iterator's
            // remove, so mode 0 depends on EntryIterator supporting removal.
            return super.remove(object);
        }
        boolean result;
        Map.Entry entry = (Map.Entry) object;
        // Removal needs both the key and the value to match. With {a=1}, remove(a=2) returns false
        // and leaves a=1, while remove(a=1) removes the key and returns true.
        if (contains(entry)) {
            switch (i) {
                case 1:
                    ((v0_2) map).remove(entry.getKey());
                    break;

                case 2:
                    ((vs1) map).remove(entry.getKey());
                    break;

                case 3:
                    ((j6_2) map).remove(entry.getKey());
                    break;


                case 4:
                    ((x2_2) map).remove(entry.getKey());
                    break;

                case 5:
                    ((m3_2) map).remove(entry.getKey());
                    break;
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int size() {
        switch (i) {
            case 0:
                // Mode 0 reads the ConcurrentMap's size field directly rather than calling a
                // method.
                return ((ConcurrentMap) map).size;

            case 1:
                return ((v0_2) map).size();

            case 2:
                return ((vs1) map).size();

            case 3:
                return ((j6_2) map).size();

            case 4:
                return ((x2_2) map).size();

            default:
                return ((m3_2) map).size();

        }
    }
}
