// Stand-in for a value supplier (Supplier): get returns the value.
package supply;

public interface ValueSupplier {
    Object get();
}
