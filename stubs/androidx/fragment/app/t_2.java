// Stand-in for the fragment library's Fragment internals (obfuscated t_2) that the merged callback classes read.
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;

public class t_2 {
    /** The animation info, made on first use. */
    public Object H;
    /** The fragment's view. */
    public View E;
    /** The manager the fragment is added to. */
    public k0_2 manager = new k0_2();

    public Object f() {
        if (H == null) {
            H = new Object();
        }
        return H;
    }

    public k0_2 j() {
        return manager;
    }

    /** Receives an activity result; a plain fragment ignores it. */
    public void p(int requestCode, int resultCode, Intent data) {
    }

    /** Receives a permission request's result; a plain fragment ignores it. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
