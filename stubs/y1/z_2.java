// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package y1;

import android.media.AudioFormat;

import java.util.Locale;

public class z_2 {
    public static int n(int i) {
        return 0;
    }

    /** The AudioTrack channel mask for a channel count; 0 (CHANNEL_INVALID) when there is none. */
    public static int o(int channelCount) {
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            // Media3 also maps 10 and 12 channels on API 32 and later.
            default:
                return AudioFormat.CHANNEL_INVALID;
        }
    }

    public static Locale r() {
        return java.util.Locale.getDefault();
    }
}
