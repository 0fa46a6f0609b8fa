// Stand-in for a library task factory (used by ChildHolder).
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.atomic.AtomicReference;

public class PendingRequest {
    public Object owner;
    public AtomicReference pendingSource;

    public void reset(int i) {
    }

    public static Task attach(Object obj, TaskCompletionSource taskCompletionSource) {
        return null;
    }
}
