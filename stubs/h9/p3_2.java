// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class p3_2 {
    public long a;
    public long b;
    public Owner c;

    /** The session tracker that owns the background task. */
    public static class Owner {
        public r3_2 c;
    }
}
