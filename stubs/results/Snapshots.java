// Stand-in for a library result type (used by ReviewManager).
package results;

import common.Snapshot;
import common.SourceRef;

public class Snapshots {
    public static Snapshot fromSource(SourceRef sourceRef) {
        return null;
    }
}
