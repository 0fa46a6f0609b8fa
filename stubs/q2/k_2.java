// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package q2;

public class k_2 {
    public void a() {
    }
}
