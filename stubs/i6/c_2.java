// Stand-in for an obfuscated Glide DiskLruCache class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package i6;

import app.core.AnimationCallback;
import java.io.File;

public class c_2 {
    public File a;
    public int g;

    public static Object c(c_2 c, AnimationCallback animationCallback, boolean z) {
        return null;
    }
}
