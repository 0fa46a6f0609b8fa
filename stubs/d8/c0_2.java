// Stand-in for an obfuscated GMS class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback, HelperHolder, TaskRunnable).
package d8;

import android.content.Context;
import h9.f1_2;

public class c0_2 {
    public static Object h(Context context) {
        return null;
    }

    public static Object h(i_2 i) {
        return null;
    }

    public static Object h(Object obj) {
        return null;
    }

    public static void h(f1_2 f1) {
    }

    public static Object e(String str) {
        return null;
    }

    public static void b(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }
}
