// Stand-in for Guava SequentialExecutor as its worker reads it: the task queue, the worker state and how many drains ran.
package sequential;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SequentialQueueExecutor {
    public static final Logger log = Logger.getLogger(SequentialQueueExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING. */
    public int workerState = 1;
    public long runCount;
}
