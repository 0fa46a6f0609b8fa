// Stand-in for an obfuscated library helper that reports an unexpected call.
package a0;

public class g_2 {
    public static void s(String str) {
        throw new IllegalStateException(str);
    }
}
