// Stand-in for media3 ExoPlayer implementation internals (used by ServiceHelper).
package player;

public class PlayerHolder {
    public PlayerHolder(PlayerBuilder playerBuilder) {
    }
}
