// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class m4_2 {
    public int U() {
        return 0;
    }

    public void m() {
    }

    public int J() {
        return 0;
    }

    public boolean O(String str, Object obj) {
        return false;
    }
}
