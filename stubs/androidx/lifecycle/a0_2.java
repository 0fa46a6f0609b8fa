// Stand-in for the lifecycle library's LiveData internals (obfuscated a0_2): the pending value handed over under a lock.
package androidx.lifecycle;

public class a0_2 {
    /** Marks that no value is pending. */
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    /** The current value. */
    public Object e;

    public void j(Object value) {
        e = value;
    }
}
