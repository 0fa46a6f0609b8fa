// Stand-in for Firebase components Provider/Deferred (used by DispatchHolder, TaskRunner).
package inject;

import listeners.ClickTarget;

public class ValueProvider {
    public ClickTarget get() {
        return null;
    }
}
