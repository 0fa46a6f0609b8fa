// Stand-in for media3 FlagSet under its obfuscated name (n_2): a set of int flags.
package v1;

import android.util.SparseBooleanArray;

public class n_2 {
    public final SparseBooleanArray a = new SparseBooleanArray();

    /** The flag at index, in ascending order. */
    public int a(int index) {
        return a.keyAt(index);
    }
}
