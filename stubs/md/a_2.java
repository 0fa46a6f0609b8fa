// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package md;

public class a_2 {
    public void b(Object obj) {
    }
}
