// Stand-in for a library task request (used by ChildHolder).
package requests;

import com.google.android.gms.tasks.Task;

public interface TaskRequest {
    Task requestTask();
}
