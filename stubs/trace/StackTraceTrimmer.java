// Stand-in for Crashlytics StackTraceTrimmingStrategy (used by ReviewManager).
package trace;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElements);
}
