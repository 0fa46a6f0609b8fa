// Stand-in for an obfuscated androidx.browser Custom Tabs class bundled in the app under a renamed package; only the members the library branches call (used by DeferredCall).
package z;

import android.os.Bundle;

public class a_2 {
    public void e(int i, Bundle bundle) {
    }
}
