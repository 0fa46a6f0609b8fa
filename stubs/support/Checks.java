// Stand-in for a library support helper (used by ReviewManager).
package support;

import diskcache.WriteLock;

public class Checks {
    public static void checkNotNull(WriteLock writeLock, String str) {
    }
}
