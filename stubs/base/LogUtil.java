// Stand-in for media3 Log (used by ChildHolder).
package base;

public class LogUtil {
    /**
     * Logs nothing, unlike media3 Log, which writes to logcat.
     */
    public static void error(String str, String str2, Exception exception) {
    }
}
