/*
 * Property read without a receiver, giving its value, delegate and getter.
 */
package reflection;

public interface Property0 extends PropertyMember, lambdas.Lambda0 {
    Object get();

    Object getDelegate();

    MemberGetter getGetter();
}
