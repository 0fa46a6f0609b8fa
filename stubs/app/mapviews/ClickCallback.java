// Stand-in for androidx.collection.ArraySet as the map views use it: the elements in one array, with removal by index.
package app.mapviews;

public class ClickCallback {
    public Object[] elements = new Object[4];
    public int size;

    /** Removes the element at index and shifts the later ones down; returns it. */
    public Object removeAt(int index) {
        Object old = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        size--;
        elements[size] = null;
        return old;
    }
}
