// Stand-in for a GMS service-binding type (used by TaskRunner).
package service;

import app.util.HelperHolder;

public class TaskDispatcher {
    public HelperHolder helper;
}
