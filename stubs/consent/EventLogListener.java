// Stand-in for the Measurement SDK's event logger interface.
package consent;

import android.os.Bundle;

public interface EventLogListener {
    void logEvent(String appId, Bundle params, String eventName);
}
