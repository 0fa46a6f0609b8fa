// Stand-in for media3 Cue and Cue.Builder (used by MultiPurposeCallback, e8_2).
package cue;

public class CueBuilder {
    public Object bitmap;
    public CharSequence text;

    /**
     * Always null here; media3's Cue.Builder.build never returns null.
     */
    public TextCue build() {
        return null;
    }
}
