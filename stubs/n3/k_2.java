// Stand-in for an obfuscated media3 class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback).
package n3;

import q2.z_2;

public class k_2 extends z_2 {
    public boolean i;

    public k_2(Object obj, h_2 h) {
    }
}
