// Stand-in for media3 CuesWithTiming: the cues and their start and end time in microseconds.
package n3;

import va.d0_2;

public class a_2 {
    public d0_2 a;
    public long b;
    public long d;
}
