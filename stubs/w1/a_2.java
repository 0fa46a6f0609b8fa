// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package w1;

import app.core.AnimationCallback;
import c2.z_2;

public class a_2 {
    public a_2(AnimationCallback animationCallback, Object obj, z_2 z) {
    }
}
