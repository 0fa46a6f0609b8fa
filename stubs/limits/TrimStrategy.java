// Stand-in for Crashlytics' stack-trace trimming strategy (used by ReviewManager).
package limits;

public class TrimStrategy {
    public TrimStrategy(int i) {
    }

    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElements) {
        // Gives null here; Crashlytics trimming strategies return the trimmed array.
        return null;
    }
}
