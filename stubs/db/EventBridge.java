// Stand-in for a library event-listener bridge (used by DispatchHolder).
package db;

import app.compat.DispatchHolder;

public class EventBridge implements b_2 {
    public EventBridge(DispatchHolder dispatchHolder, int i) {
    }
}
