// Stand-in for kotlin.reflect.KVisibility.
package reflection;

public enum Visibility {
    INTERNAL, PRIVATE, PROTECTED, PUBLIC;
}
