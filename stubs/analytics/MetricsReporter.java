// Stand-in for a measurement/analytics internal as ChildHolder's session branch and TaskRunner's player-analytics branch use it (used by TaskRunner).
package analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public class MetricsReporter {
    public static void reportTrackChange(MetricsReporter metricsReporter, TrackChangeEvent trackChangeEvent) {
    }

    public static void reportNetwork(MetricsReporter metricsReporter, NetworkEvent networkEvent) {
    }

    public static void reportPlaybackError(MetricsReporter metricsReporter, PlaybackErrorEvent playbackErrorEvent) {
    }

    public static void reportPlaybackMetrics(MetricsReporter metricsReporter, PlaybackMetrics playbackMetrics) {
    }

    public static void reportPlaybackState(MetricsReporter metricsReporter, PlaybackStateEvent playbackStateEvent) {
    }
}
