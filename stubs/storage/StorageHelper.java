// Stand-in for a library storage helper (used by DispatchHolder).
package storage;

public class StorageHelper {
    public Object getHandle() {
        return null;
    }
}
