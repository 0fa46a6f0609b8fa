// Stand-in for an obfuscated GMS availability class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package a8;

import android.content.Context;

public class e_2 {
    public static e_2 e;

    public int c(Context context, int i) {
        return 0;
    }
}
