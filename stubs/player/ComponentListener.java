// Stand-in for media3 ExoPlayer implementation internals (used by TaskRunner).
package player;

import analytics.EventDispatcher;
import app.util.HelperHolder;

public class ComponentListener {
    public Player playerImpl;

    /** The player the listener belongs to. */
    public static class Player {
        public EventDispatcher analytics;
        public HelperHolder listeners;
    }
}
