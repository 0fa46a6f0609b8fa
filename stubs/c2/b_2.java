// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package c2;

import java.util.Map;

public class b_2 {
    public Map a;
    public static Object b;

    public b_2(Map map) {
    }

    public b_2() {
    }
}
