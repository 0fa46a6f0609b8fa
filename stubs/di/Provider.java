// Stand-in for javax.inject Provider (used by ReviewManager).
package di;

public interface Provider {
    Object get();
}
