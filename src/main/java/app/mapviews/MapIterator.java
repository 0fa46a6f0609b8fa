/*
 * Walks a ConcurrentMap's keys (mode 0) or values (mode 1), or a ClickCallback's elements array
 * (mode 2), by index, and takes the element count once at construction. remove deletes the element
 * last returned, then steps the index and the count back, so the walk continues with the element
 * that shifted into its place.
 */
package app.mapviews;

import java.util.Iterator;

import app.errors.ErrorLogger;

public final class MapIterator implements Iterator, app.markers.CollectionMarker {

    public int i;
    public boolean removable;
    /**
     * Count captured when the iterator is built; only this iterator's remove lowers it.
     */
    public int size;
    public Object source;
    public int index;

    public MapIterator(ConcurrentMap map, int i) {
        this(map.size);
        this.i = i;

        switch (i) {
            case 0:
                this.source = map;
                return;

            default:
                this.source = map;
                return;
        }
    }

    public MapIterator(ClickCallback clickCallback) {
        this(clickCallback.size);
        i = 2;
        source = clickCallback;
    }

    public MapIterator(int i) {
        this.size = i;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.index;
            Object result = null;
            switch (i) {
                case 0:
                    result =  ((ConcurrentMap) source).keyAt(index);
                    break;

                case 1:
                     result =  ((ConcurrentMap) source).valueAt(index);
                     break;

                default:
                    result = ((ClickCallback) source).elements[index];
                    break;
            }
            this.index++;
            this.removable = true;
            return result;
        }
        // Past the end, the error is reported through ErrorLogger, and null is returned only if
        // that call returns.
        ErrorLogger.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (removable) {
            // With 3 elements, next returns index 0 and moves to 1. remove then deletes index 0,
            // steps back to 0 and cuts size to 2, so the next call to next returns the element
            // that was at index 1.
            index--;
            switch (i) {
                case 0:
                    ((ConcurrentMap) source).removeAt(index);
                    break;

                case 1:
                    ((ConcurrentMap) source).removeAt(index);
                    break;

                default:
                    ((ClickCallback) source).removeAt(index);
                    break;
            }
            size--;
            removable = false;
            return;
        }
        UnreachableUtils.fail("Call next() before removing an element.");
    }
}
