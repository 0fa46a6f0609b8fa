// Stand-in for a library check outcome: passed or failed.
package results;

public enum CheckResult {
    PASSED,
    FAILED
}
