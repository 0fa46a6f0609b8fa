// Stand-in for a provider interface: get returns the provided object.
package ed;

public interface b_2 {
    Object get();
}
