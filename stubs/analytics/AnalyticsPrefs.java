// Stand-in for a measurement/analytics internal as ChildHolder's session branch and TaskRunner's player-analytics branch use it (used by ChildHolder).
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class AnalyticsPrefs {
    public AtomicLong lastActiveTime = new AtomicLong();
    public AtomicLong lastSessionId = new AtomicLong();
    public StringPref referrer = new StringPref();
    public AtomicBoolean sessionFlag = new AtomicBoolean();

    public long sessionTimeoutMillis = 1800000L;

    /** A session ends once time is more than the timeout (30 minutes) after the last activity. */
    public boolean isSessionExpired(long time) {
        return time - lastActiveTime.get() > sessionTimeoutMillis;
    }

    /** A string preference. */
    public static class StringPref {
        public String value;

        public String get() {
            return value;
        }
    }
}
