// Stand-in for Kotlin string helpers (used by SessionFactory).
package strings;

public class StringUtils {
    public static String replace(String str, String str2, String str3) {
        return null;
    }
}
