// Stand-in for media3 ExoPlayer implementation internals (used by TaskRunner).
package player;

import media.TimelineData;
import source.PeriodId;

public class PlaybackSnapshot {
    public long discontinuityStartPositionUs;
    public PeriodId periodId;
    public TimelineData timeline;
}
