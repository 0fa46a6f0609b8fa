// Stand-in for an obfuscated measurement class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package y7;

import h9.h4_2;

public class i_2 {
    public i_2(h4_2 h4) {
    }
}
