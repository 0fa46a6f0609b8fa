// Stand-in for androidx.collection SparseArrayCompat.
package app.mapviews;

public class SparseMap {
    public Object[] keys;
    public int size;
    public Object[] values;
}
