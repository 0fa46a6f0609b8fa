// Stand-in for Guava/Firebase Preconditions as TaskRunner uses it: a failed state check.
package check;

public class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
