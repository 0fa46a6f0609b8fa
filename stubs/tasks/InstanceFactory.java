// Stand-in for a library task factory (used by ChildHolder).
package tasks;

public interface InstanceFactory {
    Object create();
}
