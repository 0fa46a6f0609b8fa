// Stand-in for media3 ExoPlayer implementation internals (used by TaskRunner).
package player;

import java.util.List;
import media.PeriodInfo;
import media.TimelineData;

public class PlayerImpl {
    public boolean hasPendingDiscontinuity;
    public long maskingPositionMs;
    public int maskingWindowIndex;
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public PeriodInfo period;
    public PlaybackInfo playbackInfo;
    public List sourceHolders;

    /**
     * Always 0 here, and updatePlaybackInfo changes nothing.
     */
    public int currentWindowIndex() {
        return 0;
    }

    public void updatePlaybackInfo(PlaybackSnapshot playbackSnapshot, int i, boolean z, Object obj, long j, int i2) {
    }

    /** The player's current playback info. */
    public static class PlaybackInfo {
        public Object periodId;
        public long positionUs;
        public TimelineData timeline;
    }
}
