// Stand-in for Google datatransport scheduler internals as MultiServiceAdapter uses them.
package worker;

public interface Worker {
    TimeReference createClock();

    long elapsedRealtime();
}
