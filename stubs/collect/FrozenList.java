// Stand-in for Guava immutable collections (used by ReviewManager).
package collect;

public class FrozenList {
    public static Object copyOf(ElementSource elementSource) {
        // Returns null, while Guava's copyOf always returns a list.
        return null;
    }
}
