// Stand-in for Firebase components Provider/Deferred (used by ReviewManager).
package inject;

import async.DispatchContext;

public class ProviderSource {
    public DispatchContext get() {
        return null;
    }
}
