// Stand-in for an obfuscated library exception (s_2) thrown when a built-in table entry is missing.
package androidx.fragment.app;

public class s_2 extends IllegalStateException {
    public s_2(String message) {
        super(message);
    }

    public s_2(String message, int unused) {
        super(message);
    }
}
