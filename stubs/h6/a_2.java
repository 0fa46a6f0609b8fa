// Stand-in for an obfuscated Volley class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package h6;

import java.io.InputStream;
import java.util.List;

public class a_2 {
    public int a;
    public List b;
    public Object c;
    public InputStream d;
}
