// Stand-in for a media3 context cache (used by ServiceHelper).
package selector;

import android.content.Context;

public class ContextCache {
    public ContextCache(Context context) {
    }
}
