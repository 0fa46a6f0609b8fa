// Stand-in for media3 text (subtitle parsing) (used by MultiPurposeCallback): the timed cue groups of a legacy subtitle.
package captions;

import java.util.ArrayList;

public class CaptionTrack {
    public final ArrayList<TimedCues> cues = new ArrayList<>();
}
