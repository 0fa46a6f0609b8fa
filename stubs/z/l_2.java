// Stand-in for an obfuscated androidx.browser Custom Tabs class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package z;

import android.content.Context;

public class l_2 {
    public e_2 c;
    public Context d;
}
