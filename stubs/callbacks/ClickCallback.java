// Stand-in for a small library holder as ReviewManager and TaskRunner read it: the instance it was built with
// (dagger InstanceFactory, DataStore's corruption handler) or the future a worker completes.
package callbacks;

import futures.ResultFuture;

public class ClickCallback {
    public final Object target;
    public ResultFuture future;

    public ClickCallback(Object target) {
        this.target = target;
    }
}
