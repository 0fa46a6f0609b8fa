// Stand-in for an obfuscated Volley class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package h6;

import com.google.android.gms.internal.ads.y2_2;
import g6.b_2;

public class c_2 {
    public String c;
    public y2_2 k;
    public b_2 l;

    public Object a(String str) {
        return null;
    }
}
