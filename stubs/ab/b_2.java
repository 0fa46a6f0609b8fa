// Stand-in for an obfuscated Volley class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package ab;

import app.core.AnimationCallback;
import h6.a_2;
import h6.c_2;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class b_2 {
    public static AnimationCallback k(c_2 c, List list) {
        return null;
    }

    public Object r() {
        return null;
    }

    public Object s() {
        return null;
    }

    public static byte[] m(InputStream inputStream, Object obj, a_2 a) throws IOException {
        return null;
    }
}
