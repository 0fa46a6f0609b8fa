// Stand-in for a library object that hands out a Task (used by TaskRunnable kind 1).
package auth;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task getTask();
}
