// Stand-in for Play Core app-update internals (used by ReviewManager).
package update;

import java.util.Set;

public class UpdateService {
    public Object lock;
    public Set pendingSources;
}
