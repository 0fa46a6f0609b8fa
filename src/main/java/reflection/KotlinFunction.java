/*
 * A Function that is also a one-argument lambda; it declares nothing more.
 */
package reflection;

public interface KotlinFunction extends Function, lambdas.Lambda1 {
}
