// Stand-in for media3 ExoPlayer implementation internals (used by TaskRunner).
package player;

import c2.b_2;

public class PlayerUpdate extends b_2 {
}
