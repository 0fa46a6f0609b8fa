// Stand-in for an obfuscated GMS availability class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package a8;

public class f {
    public static f b;
}
