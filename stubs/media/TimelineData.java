// Stand-in for a media3 (ExoPlayer) type (used by TaskRunner).
package media;

public class TimelineData {
    public boolean isEmpty() {
        return false;
    }

    public void getPeriodByUid(Object obj, PeriodInfo periodInfo) {
    }
}
