// Stand-in for Kotlin string helpers (used by PlayerData, TaggedValue).
package strings;

public class StringHelpers {
    public static String concat(String str, String str2) {
        return null;
    }

    public static String appendAndBuild(String str, String str2, StringBuilder stringBuilder) {
        return null;
    }
}
