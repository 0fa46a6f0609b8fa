// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package c2;

public class m1_2 {
    public int g() {
        return 0;
    }

    public void h(long j) {
    }
}
