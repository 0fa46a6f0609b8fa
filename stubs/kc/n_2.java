// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package kc;

import m6.b_2;

public class n_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public void f(b_2 b) {
    }

    public static int t(int i) {
        // Converts dp to pixels with the display density.
        return Math.round(i * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}
