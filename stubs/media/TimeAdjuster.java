// Stand-in for a media3 (ExoPlayer) type (used by ReviewManager).
package media;

public class TimeAdjuster {
}
