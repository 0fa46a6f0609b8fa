// Stand-in for javax.inject.Provider as datatransport's scheduler config uses it.
package settings;

public interface Provider {
    Object get();
}
