// Stand-in for kotlin.jvm.functions.Function0.
package lambdas;

public interface Lambda0 {
    Object invoke();
}
