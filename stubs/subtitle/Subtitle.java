// Stand-in for media3 Subtitle (used by ChildHolder).
package subtitle;

import java.util.List;

public interface Subtitle {
    int getNextEventIndex(long j);

    long getEventTime(int i);

    List getEvents(long j);

    int getEventCount();
}
