// Stand-in for a task executor (used by SignInTaskListener).
package exec;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    public TaskExecutor(int i) {
    }

    /**
     * The runnable is dropped here; an Executor runs it.
     */
    public void execute(Runnable runnable) {
    }
}
