// Stand-in for an obfuscated ConstraintLayout class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package i0;

import android.view.ViewGroup.MarginLayoutParams;

public class e_2 extends MarginLayoutParams {
    public e_2(int i, int i2) {
        super(i, i2);
    }
}
