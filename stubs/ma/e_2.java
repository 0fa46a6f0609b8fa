// Stand-in for an obfuscated GMS holder of a context.
package ma;

import android.content.Context;

public class e_2 {
    public Context b;
}
