// Stand-in for a media3 (ExoPlayer) audio class as TaskRunner and ChildHolder use it (used by TaskRunner).
package audio;

public class AudioAttrs {
}
