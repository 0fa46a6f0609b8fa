// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package qf;

public class i_2 {
    public static long a(long j) {
        return 0;
    }
}
