// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package j2;

import a1.g_2;

public class y0_2 {
    public Object e;
    public Object g;
    public g_2 h;

    public void q(boolean z) {
    }
}
