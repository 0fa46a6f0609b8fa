// Stand-in for Guava Iterables.
package va;

import java.util.List;

public class n_2 {
    /**
     * An empty list throws IndexOutOfBoundsException here, unlike Guava's NoSuchElementException.
     */
    public static Object g(List list) {
        return list.get(list.size() - 1);
    }
}
