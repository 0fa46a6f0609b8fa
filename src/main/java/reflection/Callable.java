/*
 * Reflective view of something callable: invoke it by position or by named map, and inspect its
 * parameters, return type, type parameters, visibility and modifier flags.
 */
package reflection;

import java.util.List;
import java.util.Map;

public interface Callable extends Annotated {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    TypeRef getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
