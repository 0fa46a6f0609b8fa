// Stand-in for a media3 (ExoPlayer) audio class as TaskRunner and ChildHolder use it (used by TaskRunner).
package audio;

import android.media.AudioRouting;

public class RoutingHandler {
    public Owner owner;
    public Object routingListener;

    public static void onRoutingChanged(RoutingHandler routingHandler, AudioRouting audioRouting) {
    }

    /** The audio sink that owns the routing handler. */
    public static class Owner {
        public AudioOutput output;
    }
}
