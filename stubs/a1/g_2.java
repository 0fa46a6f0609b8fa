// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package a1;

public class g_2 {
    public Object b;

    public void p(Object obj) {
    }
}
