// Stand-in for a library snapshot (used by DispatchHolder).
package snapshot;

import settings.SnapshotOptions;
import source.DataSource;

public class Snapshot {
    public Snapshot(DataSource dataSource, DataSource dataSource2, DataSource dataSource3, DataSource dataSource4, SnapshotPart snapshotPart, SnapshotPart snapshotPart2, SnapshotOptions snapshotOptions) {
    }
}
