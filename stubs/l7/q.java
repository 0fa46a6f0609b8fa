// Stand-in for an obfuscated datatransport object built from a context, a cache and a factory.
package l7;

import android.content.Context;
import kf.a_2;
import l1.d_2;

public class q {
    public q(Context context, d_2 d, a_2 a, int i) {
    }
}
