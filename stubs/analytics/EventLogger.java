// Stand-in for the measurement SDK's event logger: keeps user properties and writes events to the Android log.
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {
    public final Map<String, Object> properties = new HashMap<>();

    public void setProperty(long time, Object value, String origin, String name) {
        properties.put(name, value);
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        Log.v("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
