// Stand-in for Guava ToStringHelper's ValueHolder: one value and the next holder.
package holders;

public class LinkedValue {
    public Object value;
    public LinkedValue next;

    public LinkedValue(int kind, boolean unnamed) {
    }
}
