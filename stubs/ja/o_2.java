// Stand-in for an obfuscated Material progress-indicator class bundled in the app under a renamed package; only the members the library branches call (used by TextAlphaUpdater).
package ja;

import android.view.View;

public class o_2 {
    public View d;
}
