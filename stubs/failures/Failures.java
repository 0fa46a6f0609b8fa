// Stand-in for a library failure helper (used by ReviewManager).
package failures;

public class Failures {
    public static void fail() {
    }
}
