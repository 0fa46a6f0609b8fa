// Stand-in for a library snapshot factory (used by DispatchHolder).
package factory;

public interface SnapshotFactory {
    Object createSnapshot();
}
