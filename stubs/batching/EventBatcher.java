// Stand-in for a library event batcher: events wait in a bounded queue until a batch is sent.
package batching;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import batchevents.BatchEvent;

public class EventBatcher {
    public final BlockingQueue<BatchEvent> queue = new ArrayBlockingQueue<>(100);
}
