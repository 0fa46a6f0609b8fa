// Stand-in for kotlin.reflect.KAnnotatedElement, as the bundled reflection interfaces extend it.
package reflection;

public interface Annotated {
}
