// Stand-in for an obfuscated androidx.browser Custom Tabs class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package z;

import android.app.ActivityOptions;

public class i_2 {
    public static Object a(ActivityOptions activityOptions, boolean z) {
        return null;
    }
}
