/*
 * Adds function-only modifier flags to Callable: external, infix, inline and operator.
 */
package reflection;

public interface CallableFunction extends Callable, functions.FunctionMarker {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
