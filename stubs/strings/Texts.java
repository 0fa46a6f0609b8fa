// Stand-in for Kotlin string helpers (used by ReviewManager).
package strings;

public class Texts {
    public static String join(String str, String str2, String str3) {
        return null;
    }
}
