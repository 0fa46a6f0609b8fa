// Stand-in for Crashlytics CrashlyticsController: its background workers.
package lb;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;

public class m_2 {
    public Workers e;

    /** One worker queue: runs tasks in order. */
    public static class Worker {
        public void a(Runnable runnable) {
            // Runs the task at once on the caller's thread, where Crashlytics queues it on a
            // background executor.
            runnable.run();
        }

        public Task b(Callable callable) {
            try {
                return com.google.android.gms.tasks.Tasks.forResult(callable.call());
            } catch (Exception e) {
                return com.google.android.gms.tasks.Tasks.forException(e);
            }
        }
    }

    /** The common and disk-write workers. */
    public static class Workers {
        public Worker a;
    }
}
