// Stand-in for Guava ImmutableList: an unmodifiable list.
package va;

import java.util.AbstractList;

public abstract class d0_2 extends AbstractList {
    /**
     * Null is accepted here; Guava's ImmutableList.of throws NullPointerException.
     */
    public static r0_2 q(Object obj) {
        return new r0_2(new Object[]{obj});
    }
}
