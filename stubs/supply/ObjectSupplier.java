// Stand-in for a supplier interface (used by DispatchHolder).
package supply;

public interface ObjectSupplier {
    Object get();
}
