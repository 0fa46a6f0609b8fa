// Stand-in for kotlin.reflect.KProperty, the property a delegate reads or writes.
package reflect;

public interface Property {
}
