// Stand-in for Glide DiskCacheWriteLocker (used by ReviewManager).
package diskcache;

import java.util.concurrent.locks.Lock;

public class WriteLock {
    public int interestedThreads;
    public Lock lock;
}
