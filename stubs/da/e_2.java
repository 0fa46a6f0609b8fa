// Stand-in for an obfuscated media3 audio class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package da;

import android.media.AudioFormat;
import e2.f;

public class e_2 {
    public static f a(AudioFormat audioFormat, Object obj, boolean z) {
        return null;
    }
}
