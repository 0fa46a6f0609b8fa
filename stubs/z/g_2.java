// Stand-in for an obfuscated androidx.browser Custom Tabs class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package z;

public class g_2 {
    public static Object a() {
        return null;
    }
}
