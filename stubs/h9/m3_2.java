// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

import c2.m1_2;

public class m3_2 {
    public m1_2 i;

    public m3_2(h4_2 h4) {
    }

    public void p() {
    }
}
