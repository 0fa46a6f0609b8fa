// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

import android.content.ComponentName;

public class k3_2 {
    public l1_2 b;

    public void y(ComponentName componentName) {
    }

    public void m() {
    }

    public void o() {
    }

    public boolean u() {
        return false;
    }

    public o4_2 D(boolean z) {
        return null;
    }

    public void B(f3_2 f3) {
    }
}
