// Stand-in for a media3 (ExoPlayer) type (used by ServiceHelper).
package media;

public class Subscriber {
}
