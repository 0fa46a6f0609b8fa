// Stand-in for an obfuscated androidx.core class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package x0;

import android.view.View;

public class p0_2 {
    public static u1_2 i(View view, u1_2 u1) {
        return null;
    }

    public static u1_2 b(View view, u1_2 u1) {
        return null;
    }
}
