// Stand-in for an obfuscated Material class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package ga;

import h6.a_2;
import h6.c_2;
import java.io.IOException;
import java.util.Map;

public class f {
    public a_2 d(c_2 c, Map map) throws IOException {
        return null;
    }
}
