// Stand-in for media3 text (subtitle parsing) (used by MultiPurposeCallback).
package captions;

import media.ResultConsumer;

public interface CaptionParser {
    CaptionTrack parseToLegacySubtitle(byte[] bytes, int i, int i2);

    void parse(byte[] bytes, int i, int i2, ParseOptions parseOptions, ResultConsumer resultConsumer);

    void reset();
}
