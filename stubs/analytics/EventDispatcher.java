// Stand-in for a measurement/analytics internal as ChildHolder's session branch and TaskRunner's player-analytics branch use it (used by TaskRunner).
package analytics;

import source.PeriodId;

public class EventDispatcher {
    public PeriodTracker tracker;

    public Object createEventTime(PeriodId periodId) {
        return null;
    }

    public void sendEvent(Object obj, int i, ListenerInvocation listenerInvocation) {
    }

    /** The media period queue tracker. */
    public static class PeriodTracker {
        public PeriodId readingPeriodId;
    }
}
