// Stand-in for a media3 (ExoPlayer) audio class as TaskRunner and ChildHolder use it (used by TaskRunner).
package audio;

import com.google.android.gms.internal.ads.qm0;

public class AudioOutput {
    public qm0 capabilitiesReceiver;
}
