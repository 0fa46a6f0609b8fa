/*
 * Property read through one receiver, giving its value, delegate and getter.
 */
package reflection;

public interface Property1 extends PropertyMember, lambdas.Lambda1 {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    PropertyGetter getGetter();
}
