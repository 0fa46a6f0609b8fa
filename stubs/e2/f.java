// Stand-in for an obfuscated media3 audio class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package e2;

public class f {
    public static f d;
}
