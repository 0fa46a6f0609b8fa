// Stand-in for media3 ExoPlayer implementation internals (used by TaskRunner).
package player;

public class LockHolder {
}
