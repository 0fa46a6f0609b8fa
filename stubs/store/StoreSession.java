// Stand-in for a library store session (used by DispatchHolder).
package store;

import session.Session;

public class StoreSession extends Session {
    public StoreSession(Object obj) {
    }
}
