// Stand-in for a media player's playback-info update (obfuscated v_2): the new playback info, the operations it
// acknowledges and the discontinuity it reports.
package androidx.recyclerview.widget;

public class v_2 {
    /** The new playback info. */
    public Object f;
    /** Operations this update acknowledges. */
    public int c;
    /** Whether a position discontinuity happened, and its reason. */
    public boolean d;
    public int e;
}
