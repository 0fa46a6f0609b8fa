// Stand-in for Play Core's inlined component Provider: hands out one dependency.
package updatecore;

public interface Provider {
    Object get();
}
