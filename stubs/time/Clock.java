// Stand-in for Play services' Clock as the measurement SDK holds it; its callers read the system clocks directly.
package time;

public class Clock {
}
