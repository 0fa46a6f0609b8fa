// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package: the measurement's shared-preferences storage (used by AnimationCallback, TaskRunnable).
package h9;

import android.content.SharedPreferences;

public class a1_2 extends m4_2 {
    /** The preferences the stored values live in. */
    public SharedPreferences c;
    /** Whether the app was last seen in the background. */
    public final BooleanPref t = new BooleanPref();

    public SharedPreferences r() {
        return c;
    }

    /** One stored boolean. */
    public static class BooleanPref {
        public boolean value;

        public void b(boolean value) {
            this.value = value;
        }
    }
}
