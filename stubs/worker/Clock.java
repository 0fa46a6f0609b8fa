// Stand-in for datatransport's clock value: the time it was created with.
package worker;

public class Clock implements TimeReference {
    public final long time;

    public Clock(long time) {
        this.time = time;
    }
}
