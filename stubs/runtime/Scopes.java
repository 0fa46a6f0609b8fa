// Stand-in for kotlinx coroutines runtime helpers (used by ReviewManager).
package runtime;

import async.DispatchContext;
import scope.TaskScope;

public class Scopes {
    public static TaskScope scopeOf(DispatchContext dispatchContext) {
        return null;
    }
}
