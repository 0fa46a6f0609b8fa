// Stand-in for a library precondition helper that throws (used by DispatchRunnable).
package checks;

public class Failures {
    public static void raise(String str) {
    }
}
