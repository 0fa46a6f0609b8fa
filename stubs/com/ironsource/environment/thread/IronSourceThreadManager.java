// Stand-in for IronSource's IronSourceThreadManager: its run-and-count-down step.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {

    public static void b(Runnable task, CountDownLatch latch) {
        task.run();
        latch.countDown();
    }
}
