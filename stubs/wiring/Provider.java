// Stand-in for javax.inject.Provider as Firebase's Dagger code uses it.
package wiring;

public interface Provider {
    Object get();
}
