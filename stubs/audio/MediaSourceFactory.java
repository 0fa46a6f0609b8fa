// Stand-in for a media3 (ExoPlayer) audio class as TaskRunner and ChildHolder use it (used by ChildHolder).
package audio;

import app.pellatix.billing.ServiceHelper;

public class MediaSourceFactory {
    public ServiceHelper eventDispatcher;
}
