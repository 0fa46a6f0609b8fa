// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package v1;

public class e_2 {
    public Object a() {
        return null;
    }
}
