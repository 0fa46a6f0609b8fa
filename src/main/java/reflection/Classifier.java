/*
 * Combines Container and Annotated and declares no members of its own.
 */
package reflection;

public interface Classifier extends Container, Annotated {
}
