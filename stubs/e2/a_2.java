// Stand-in for an obfuscated media3 audio class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package e2;

import android.media.AudioFormat;

public class a_2 {
    public static f g(AudioFormat audioFormat, Object obj, boolean z) {
        return null;
    }
}
