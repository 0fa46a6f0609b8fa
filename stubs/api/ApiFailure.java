// Stand-in for GMS ApiException: an exception carrying a Status.
package api;

public class ApiFailure extends Exception {
    public Status status;

    /** The failure status and its code. */
    public static class Status {
        public int code;
    }
}
