// Stand-in for an obfuscated library class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package j2;

import x8.e_2;

public class s0 {
    public e_2 m;
    public y0_2[] u;
}
