// Stand-in for WorkManager's Logger: debug lines to Logcat.
package worklog;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger instance = new WorkLogger();

    public static WorkLogger get() {
        return instance;
    }

    /**
     * Always logs; WorkManager drops debug lines below its set level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
