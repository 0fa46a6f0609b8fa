// Stand-in for WorkManager internals (used by TaskRunner).
package work;

import java.util.ArrayList;

public class WorkProcessor {
    public ArrayList listeners;
    public Object lock;
}
