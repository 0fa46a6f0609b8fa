// Stand-in for kotlin.reflect.KDeclarationContainer, as reflection.Classifier extends it.
package reflection;

public interface Container {
}
