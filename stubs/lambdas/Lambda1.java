// Stand-in for kotlin.jvm.functions.Function1.
package lambdas;

public interface Lambda1 {
    Object invoke(Object obj);
}
