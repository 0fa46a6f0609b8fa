// Stand-in for a library result type (used by DispatchRunnable).
package results;

public class ResultInfo {
    public ResultInfo(int i, Object obj, Object obj2) {
    }
}
