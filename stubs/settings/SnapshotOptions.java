// Stand-in for a library settings object (used by DispatchHolder).
package settings;

public class SnapshotOptions {
}
