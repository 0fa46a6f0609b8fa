// Stand-in for an obfuscated AppCompat class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package w;

public class r1_2 {
    public Object l;

    public void drawableStateChanged() {
    }
}
