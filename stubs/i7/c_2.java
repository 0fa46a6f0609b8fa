// Stand-in for an obfuscated datatransport class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package i7;

public class c_2 {
    public c_2(String str) {
    }
}
