// Stand-in for an obfuscated androidx.browser Custom Tabs class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package z;

public class h_2 {
    public static String a() {
        return null;
    }
}
