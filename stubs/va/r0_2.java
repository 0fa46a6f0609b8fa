// Stand-in for Guava RegularImmutableList: an unmodifiable list over an array.
package va;

public class r0_2 extends d0_2 {
    public static r0_2 e = new r0_2(new Object[0]);
    public Object[] items;

    public r0_2(Object[] objects) {
        this.items = objects;
    }

    public Object get(int i) {
        return items[i];
    }

    public int size() {
        return items.length;
    }
}
