/*
 * Marker for member functions; it adds nothing to CallableFunction.
 */
package reflection;

public interface MemberFunction extends CallableFunction {
}
