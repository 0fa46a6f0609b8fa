// Stand-in for a media3 source type (used by TaskRunner).
package source;

public class PeriodId {
    public Object periodUid;

    /**
     * Always false here, whatever the period.
     */
    public boolean isAd() {
        return false;
    }
}
