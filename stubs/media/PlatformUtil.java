// Stand-in for a media3 (ExoPlayer) type (used by MultiPurposeCallback).
package media;

public class PlatformUtil {
    public static String info;
}
