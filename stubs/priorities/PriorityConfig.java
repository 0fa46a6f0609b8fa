// Stand-in for datatransport SchedulerConfig.ConfigValue: delta, max delay and flags of one priority.
package priorities;

import java.util.Set;

public class PriorityConfig {
    public long delta;
    public Set flags;
    public long maxAllowedDelay;

    public PriorityConfig(long j, long j2, Set set) {
        this.delta = j;
        this.maxAllowedDelay = j2;
        this.flags = set;
    }
}
