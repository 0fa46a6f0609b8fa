package app.mapviews;

/**
 * Throwers for states the callers treat as impossible or misuse; each one always throws.
 */
public final class UnreachableUtils {

    /**
     * These return void, so a caller still needs its own return or throw after the call to satisfy
     * the compiler.
     */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * This is the only IllegalArgumentException here. The other throwers raise
     * IllegalStateException, apart from unsupported().
     */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * This throws rather than logging.
     */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
