// Stand-in for WorkManager's DelayedWorkTracker: hands delayed work to its scheduler when the delay ends.
package workschedule;

import workspec.WorkItem;

public class DelayedWorkRunner {
    public static final String TAG = "DelayedWorkTracker";
    public final WorkScheduler scheduler;

    public DelayedWorkRunner(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** The scheduler work is handed to. */
    public interface WorkScheduler {
        void schedule(WorkItem... items);
    }
}
