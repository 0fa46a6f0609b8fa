// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class g_2 {
    public Object d;
    public f1_2 e;

    public boolean B() {
        return false;
    }

    public boolean x(Object obj, Object obj2) {
        return false;
    }

    public long u(String str, Object obj) {
        return 0;
    }
}
