// Stand-in for Crashlytics Settings.SessionData: the two session limits the settings carry.
package listener;

public class CloseClickListener {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public CloseClickListener(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
