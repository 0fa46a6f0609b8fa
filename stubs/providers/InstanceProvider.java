// Stand-in for a library instance provider (used by DispatchHolder).
package providers;

public interface InstanceProvider {
    Object provide();
}
