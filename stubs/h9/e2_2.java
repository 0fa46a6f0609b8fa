// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class e2_2 implements Runnable {
    public e2_2(s2_2 s2, int i) {
    }

    public void run() {
    }
}
