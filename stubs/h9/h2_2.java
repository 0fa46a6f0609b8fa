// Stand-in for the Volley retry info HelperHolder builds (obfuscated h2_2, kind 28): the marker prefix and the error
// to give up with.
package h9;

public class h2_2 {
    public final int kind;
    public final Object b;
    public final Object c;

    public h2_2(int kind, Object reason, Object error, boolean unused) {
        this.kind = kind;
        this.b = reason;
        this.c = error;
    }
}
