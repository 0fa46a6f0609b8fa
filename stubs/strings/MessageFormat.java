// Stand-in for Kotlin string helpers (used by ServiceHelper).
package strings;

public class MessageFormat {
    public static Object concat(String str, StringBuilder stringBuilder) {
        return null;
    }
}
