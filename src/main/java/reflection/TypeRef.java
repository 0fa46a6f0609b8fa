/*
 * Annotated type reference that declares no members of its own.
 */
package reflection;

public interface TypeRef extends Annotated {
}
