// Stand-in for media3 PlaylistTimeline: a timeline made of the child timelines of the playlist's sources.
package player;

import media.TimelineData;

public class CoinAnimListener extends TimelineData {
    public TimelineData[] timelines = new TimelineData[0];
}
