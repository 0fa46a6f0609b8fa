// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class f3_2 {
    public f3_2(k3_2 k3, o4_2 o4, int i) {
    }
}
