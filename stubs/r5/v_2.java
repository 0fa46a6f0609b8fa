// Stand-in for an obfuscated Lottie class bundled in the app under a renamed package; only the members the library branches call (used by TextAlphaUpdater).
package r5;

import z5.b_2;

public class v_2 {
    public a_2 L;
    public Animator b;
    public b_2 o;

    public void invalidateSelf() {
    }

    /** The drawable's value animator. */
    public static class Animator {
        public Object d() {
            return null;
        }
    }
}
