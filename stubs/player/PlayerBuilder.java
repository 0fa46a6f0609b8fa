// Stand-in for media3 ExoPlayer implementation internals (used by ServiceHelper).
package player;

import android.content.Context;
import android.os.Handler;
import media.RendererFactory;
import selector.ContextCache;

public class PlayerBuilder {
    public boolean built;
    public ContextCache contextCache;
    public int frameLimit;
    public Handler handler;
    public RendererFactory listener;
    public long timeoutMs;

    public PlayerBuilder(Context context) {
    }
}
