// Stand-in for Crashlytics' StackTraceTrimmingStrategy.
package tracing;

public interface Tracer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElements);
}
