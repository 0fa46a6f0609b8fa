/*
 * Member function usable as a zero-argument lambda, with no members of its own.
 */
package reflection;

public interface MemberGetter extends MemberFunction, lambdas.Lambda0 {
}
