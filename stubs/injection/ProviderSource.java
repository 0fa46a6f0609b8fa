// Stand-in for a Dagger provider: get returns the provided object.
package injection;

public interface ProviderSource {
    Object get();
}
