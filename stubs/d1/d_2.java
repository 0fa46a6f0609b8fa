// Stand-in for an obfuscated androidx.customview class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package d1;

public class d_2 {
    public boolean f() {
        return false;
    }
}
