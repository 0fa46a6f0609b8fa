// Stand-in for a library null-check reporter (AutoValue builders): throws with the message; also rethrows
// a checked cause unchecked.
package errors;

public class ErrorLogger {
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** Rethrows a checked cause wrapped in an unchecked exception. */
    public static void report(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
