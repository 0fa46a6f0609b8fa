// Stand-in for Play Core app-update internals (used by ReviewManager).
package update;

public interface InstanceFactory {
    Object create();
}
