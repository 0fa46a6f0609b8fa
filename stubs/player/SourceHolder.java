// Stand-in for media3 ExoPlayer implementation internals (used by TaskRunner).
package player;

import media.TimelineData;

public class SourceHolder {
    public TimelineData timeline;
}
