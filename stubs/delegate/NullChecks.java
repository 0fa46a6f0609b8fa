// Stand-in for a library null-check helper (used by DispatchHolder).
package delegate;

public class NullChecks {
    public static void fail(String str) {
    }
}
