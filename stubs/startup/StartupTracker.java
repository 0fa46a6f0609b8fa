// Stand-in for a library startup tracker: one per process, marks the first draw.
package startup;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartupTracker {
    private static final StartupTracker instance = new StartupTracker();
    public final AtomicBoolean firstDrawDone = new AtomicBoolean();

    public static StartupTracker getInstance() {
        return instance;
    }
}
