// Stand-in for media3 text (subtitle parsing) (used by MultiPurposeCallback).
package captions;

import java.util.ArrayList;

public class TimedCues {
    public TimedCues(long j, long j2, ArrayList arrayList) {
    }
}
