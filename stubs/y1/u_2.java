// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package y1;

import android.os.Looper;

public class u_2 {
    public Object a(Looper looper, Object obj) {
        return null;
    }
}
