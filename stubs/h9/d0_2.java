// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class d0_2 {
    public static Flag D;
    public static Object E;
    public static Object O0;
    public static Flag w0;

    /** One measurement config flag with its default. */
    public static class Flag {
        public Long a(Object obj) {
            return null;
        }
    }
}
