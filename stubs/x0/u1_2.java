// Stand-in for an obfuscated androidx.core class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package x0;

public class u1_2 {
    public Impl a;

    public int b() {
        return 0;
    }

    public int d() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public int a() {
        return 0;
    }

    public u1_2 f(int i, int i2, int i3, int i4) {
        return null;
    }

    /** The insets implementation. */
    public static class Impl {
        public boolean m() {
            return false;
        }
    }
}
