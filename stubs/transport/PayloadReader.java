// Stand-in for datatransport / media3 TS transport types (used by ReviewManager).
package transport;

import com.google.android.gms.internal.ads.l9_2;
import extract.OutputSink;
import media.GameHost;
import media.TimeAdjuster;

public interface PayloadReader {
    void onSample(TimeAdjuster timeAdjuster, OutputSink outputSink, l9_2 l9);

    void parsePat(GameHost gameHost);
}
