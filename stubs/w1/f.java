// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package w1;

import android.content.Context;
import android.media.AudioManager;

public class f {
    public static AudioManager c(Context context) {
        return (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
    }
}
