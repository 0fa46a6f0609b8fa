// Stand-in for a media3 (ExoPlayer) type (used by MultiPurposeCallback).
package media;

import captions.TimedCues;

public class ResultConsumer {
    public void accept(TimedCues timedCues) {
    }
}
