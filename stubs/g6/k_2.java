// Stand-in for an obfuscated Volley class (as bundled and renamed): the members HelperHolder's network branch uses.
package g6;

import h6.c_2;

public class k_2 {
    public static boolean a;

    public static Object c(String str, Integer integer, String str2) {
        return null;
    }

    public static void b(String str, c_2 c, Long longValue, Object obj, Integer integer, int i) {
    }
}
