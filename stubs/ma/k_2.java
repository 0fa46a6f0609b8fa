// Stand-in for an obfuscated GMS client built on a context.
package ma;

import android.content.Context;

public class k_2 {
    public k_2(Context context) {
    }
}
