// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package r8;

public class c_2 {
    public void P() {
    }
}
