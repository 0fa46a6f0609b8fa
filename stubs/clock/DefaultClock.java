// Stand-in for GMS DefaultClock (used by GameTaskHandler).
package clock;

public class DefaultClock {
}
