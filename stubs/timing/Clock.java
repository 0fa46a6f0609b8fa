// Stand-in for Firebase Installations' clock: the wall-clock time.
package timing;

public class Clock {
    public long currentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
