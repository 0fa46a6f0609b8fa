// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

import android.content.Context;

public class l1_2 {
    public Context a;
    public g_2 d;
    public a1_2 e;
    public t0_2 f;
    public j1_2 g;
    public m4_2 i_3;
    public Object k;
    public s2_2 m;
    public UploadScheduler u;

    public static void m(j1_2 j1) {
    }

    public static void m(t0_2 t0) {
    }

    public static void l(s2_2 s2) {
    }

    public k3_2 p() {
        return null;
    }

    public static void k(m4_2 m4) {
    }

    public static void j(Object obj) {
    }

    /** The batch upload scheduler. */
    public static class UploadScheduler {
        public void r(Long longValue) {
        }
    }
}
