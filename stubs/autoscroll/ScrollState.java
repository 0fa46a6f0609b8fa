// Stand-in for AutoScrollHelper's scroll animation state (used by DispatchRunnable).
package autoscroll;

public class ScrollState {
    public int duration;
    public long endTime;
    public long lastTime;
    public float progress;
    public int scale;
    public long startTime;

    public float interpolate(long j) {
        return 0;
    }
}
