// Stand-in for datatransport SchedulerConfig: options and the per-priority values.
package priorities;

import config.Options;
import java.util.Map;

public class ManagerConfig {
    public Options options;
    public Map values;

    public ManagerConfig(Options options, Map map) {
        this.options = options;
        this.values = map;
    }
}
