// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

import i8.b_2;
import java.util.concurrent.atomic.AtomicBoolean;
import y7.i_2;

public class h4_2 {
    public f1_2 a;
    public n_2 c;
    public y0_2 d;
    public w3_2 e;
    public c_2 f;
    public w0_2 h;
    public m3_2 i;
    public i_2 k;
    public Object l;
    public AtomicBoolean m;
    public int r;
    public int s;

    public Worker b() {
        return null;
    }

    public g_2 e0() {
        return null;
    }

    public t0_2 a() {
        return null;
    }

    public static void U(n_2 n) {
    }

    public b_2 e() {
        return null;
    }

    public void N() {
    }

    /** The measurement worker thread. */
    public static class Worker {
        public void m() {
        }
    }
}
