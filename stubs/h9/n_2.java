// Stand-in for an obfuscated Google Analytics for Firebase (measurement) class bundled in the app under a renamed package; only the members the library branches call (used by TaskRunnable).
package h9;

import android.database.sqlite.SQLiteDatabase;

public class n_2 {
    public l1_2 b;

    public n_2(h4_2 h4) {
    }

    public void p() {
    }

    public void x() {
    }

    public void m() {
    }

    public void o() {
    }

    public boolean U() {
        return false;
    }

    public SQLiteDatabase c0() {
        return null;
    }
}
