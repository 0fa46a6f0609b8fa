// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

import android.os.Bundle;

public class s2_2 {
    public l1_2 b;
    public o_2 m;

    public void m() {
    }

    public void o() {
    }

    public void s(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) {
    }
}
