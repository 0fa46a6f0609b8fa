// Stand-in for media3 Matroska/WebM extractor internals (used by ChildHolder).
package container;

import android.util.SparseArray;
import extract.CloseClickListener;
import extract.UnseekableMap;
import java.util.Arrays;
import media.GameHost;

public class WebmExtractor {
    public int blockAddId;
    public GameHost blockAdditionalData = new GameHost();
    public long blockDuration;
    public int blockFlags;
    public boolean blockHasReferenceBlock;
    public int blockSampleCount;
    public int blockSampleIndex;
    public int[] blockSampleSizes;
    public GameHost blockScratch = new GameHost();
    public int blockState;
    public long blockTime;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public long clusterTimecode;
    public long cueClusterPosition;
    public long cueRelativePosition;
    public long cueTime;
    public int cueTrack;
    public long cuesContentPosition;
    public TrackInfo currentTrack;
    public long discardPadding;
    public long durationUs;
    public boolean inCues;
    public boolean isWebm;
    public Output output;
    public GameHost scratch = new GameHost();
    public int seekEntryId;
    public long seekEntryPosition;
    public boolean seekForCues;
    public boolean seekForCuesEnabled;
    public long segmentContentPosition;
    public long segmentContentSize;
    public boolean sentSeekMap;
    public long timecodeScale;
    public SparseArray tracks;
    public VarintReader varintReader;

    public int scaleTimecode(int i) {
        return 0;
    }

    public void requireTrack(int i) {
    }

    /**
     * Always 0 here; media3 scales by timecodeScale and divides by 1000 to give microseconds.
     */
    public long scaleTimecode(long j) {
        return 0;
    }

    public void requireCues(int i) {
    }

    /** Fills blockScratch from the input up to length bytes; bytes already there are kept. */
    public void readToScratch(CloseClickListener input, int length) {
        if (blockScratch.limit >= length) {
            return;
        }
        if (blockScratch.data.length < length) {
            blockScratch.data = Arrays.copyOf(blockScratch.data, Math.max(blockScratch.data.length * 2, length));
        }
        input.readFully(blockScratch.data, blockScratch.limit, length - blockScratch.limit);
        blockScratch.limit = length;
    }

    /** The stand-in keeps no sample output: the sample's bytes are skipped and their count returned. */
    public int writeSampleData(CloseClickListener input, TrackInfo track, int size, boolean isBlockGroup) {
        input.skipFully(size);
        return size;
    }

    /**
     * Empty here; media3 hands the sample to the track's output.
     */
    public void commitSample(TrackInfo trackInfo, long j, int i, int i2, int i3) {
    }

    /** The extractor output that receives the seek map. */
    public interface Output {
        void seekMap(UnseekableMap unseekableMap);
    }
}
