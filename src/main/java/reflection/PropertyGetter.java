/*
 * Member function also usable as a one-argument lambda; it adds nothing.
 */
package reflection;

public interface PropertyGetter extends MemberFunction, lambdas.Lambda1 {
}
