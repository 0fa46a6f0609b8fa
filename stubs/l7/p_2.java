// Stand-in for an obfuscated datatransport class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package l7;

import android.content.Context;
import i7.c_2;
import java.util.function.Function;

public class p_2 {
    public static Object b(Context context) {
        return null;
    }

    public static p_2 a() {
        return null;
    }

    public Factory c(Object obj) {
        return null;
    }

    /** A transport factory for one destination. */
    public static class Factory {
        public Object a(String str, c_2 c, Function function) {
            return null;
        }
    }
}
