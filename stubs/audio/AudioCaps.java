// Stand-in for a media3 (ExoPlayer) audio class as TaskRunner and ChildHolder use it (used by TaskRunner).
package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class AudioCaps {
    public static Object fromDevice(Context context, AudioAttrs audioAttrs, AudioDeviceInfo audioDeviceInfo) {
        return null;
    }
}
