// Stand-in for WorkManager internals (used by TaskRunner).
package work;

import workmodel.WorkId;

public class ExecutionListener {
    public void onExecuted(WorkId workId, boolean z) {
    }
}
