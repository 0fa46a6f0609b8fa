// Stand-in for an obfuscated AppCompat class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package r;

public class e_2 {
    public void a(boolean z) {
    }

    public void invalidateSelf() {
    }
}
