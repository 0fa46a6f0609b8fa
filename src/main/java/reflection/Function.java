/*
 * Marker for plain functions; it adds nothing to CallableFunction.
 */
package reflection;

public interface Function extends CallableFunction {
}
