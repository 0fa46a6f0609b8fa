// Stand-in for a library result type (used by ReviewManager).
package results;

import common.Snapshot;

public class FetchResult {
    public FetchResult(Snapshot snapshot, Snapshot snapshot2, Snapshot snapshot3, Snapshot snapshot4) {
    }
}
