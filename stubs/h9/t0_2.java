// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

public class t0_2 {
    public Channel g;
    public Channel j;
    public Channel m;
    public Channel n;
    public Channel o;

    /** One log level channel. */
    public static class Channel {
        public void b(String str) {
        }

        public void c(Object obj, String str) {
        }

        public void d(Object obj, Object obj2, String str) {
        }
    }
}
