// Stand-in for a library snapshot (used by DispatchHolder).
package snapshot;

public class SnapshotPart {
}
