// Stand-in for a library thread helper (used by TaskRunner).
package threads;

import android.os.StrictMode.ThreadPolicy;

public class PriorityThreadFactory {
    public int priority;
    public ThreadPolicy threadPolicy;
}
