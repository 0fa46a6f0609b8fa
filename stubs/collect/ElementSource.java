// Stand-in for Guava immutable collections (used by ReviewManager).
package collect;

public class ElementSource {
}
