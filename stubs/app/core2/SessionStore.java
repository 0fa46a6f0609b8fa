// Stand-in for Firebase Sessions' time provider: the wall-clock time of now.
package app.core2;

public class SessionStore {
    public static Time currentTime() {
        return new Time(System.currentTimeMillis() * 1000);
    }

    /** A point in time in microseconds. */
    public static final class Time {
        public final long timestamp;

        public Time(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
