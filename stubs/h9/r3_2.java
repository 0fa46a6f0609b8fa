// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder, TaskRunnable).
package h9;

import com.google.android.gms.internal.ads.i6_2;

public class r3_2 {
    public l1_2 b;
    public boolean e;
    public i6_2 g;

    public void m() {
    }
}
