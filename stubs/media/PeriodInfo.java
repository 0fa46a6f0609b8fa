// Stand-in for a media3 (ExoPlayer) type (used by TaskRunner).
package media;

public class PeriodInfo {
    public int positionInWindowUs;
}
