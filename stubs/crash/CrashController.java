// Stand-in for Firebase Crashlytics controller internals (used by ReviewManager).
package crash;

import collection.CollectionGate;
import com.google.android.gms.tasks.TaskCompletionSource;
import files.FileStore;
import files.ReportStore;
import java.util.concurrent.Executor;

public class CrashController {
    public CollectionGate dataCollection;
    public FileStore fileStore;
    public static ReportFileFilter reportFilter;
    public ReportingCoordinator reportingCoordinator;
    public TaskCompletionSource unsentReportsHandled;
    public Workers workers;

    /** Logs the app exception events kept on disk to analytics; the stand-in has no analytics connector. */
    public static void awaitInit(CrashController controller) {
    }

    /** The session reporting coordinator. */
    public static class ReportingCoordinator {
        public ReportStore reportStore;

        /** Sends the cached reports; the stand-in has no report sender. */
        public void sendReports(String sessionId, Executor executor) {
        }
    }

    /** The Crashlytics worker threads. */
    public static class Workers {
        public Executor executor;
    }
}
