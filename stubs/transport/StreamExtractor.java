// Stand-in for datatransport / media3 TS transport types (used by ReviewManager).
package transport;

import android.util.SparseArray;

public class StreamExtractor {
    public int pendingTables;
    public SparseArray readers;
}
