// Stand-in for an obfuscated datatransport class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package j7;

public class a_2 {
    public static Object e;
}
