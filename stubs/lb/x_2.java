// Stand-in for Crashlytics Utils: waits for a task, also on the main thread.
package lb;

import com.google.android.gms.tasks.Task;

public class x_2 {
    public static Object a(Task task) throws Exception {
        // Tasks.await throws on the main thread, unlike the Crashlytics helper, which waits there
        // too.
        return com.google.android.gms.tasks.Tasks.await(task, 4, java.util.concurrent.TimeUnit.SECONDS);
    }
}
