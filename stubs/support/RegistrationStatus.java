// Stand-in for a library support helper (used by ServiceHelper).
package support;

public class RegistrationStatus {
    public static Object ordinalOf(Object obj) {
        return null;
    }

    public static int[] values(int i) {
        return null;
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }
}
