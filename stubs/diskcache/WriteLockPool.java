// Stand-in for Glide DiskCacheWriteLocker (used by ReviewManager).
package diskcache;

public class WriteLockPool {
    public WriteLockPool(int i) {
    }

    public Object offer(WriteLock writeLock) {
        return null;
    }
}
