// Stand-in for WorkManager StartStopTokens (used by ServiceHelper).
package tokens;

import java.util.Map;
import workspec.WorkId;

public class EntryCache {
    public Map entries;

    public CacheValue obtain(WorkId workId) {
        return null;
    }

    public CacheValue remove(WorkId workId) {
        return null;
    }
}
