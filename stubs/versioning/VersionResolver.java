// Stand-in for DynamiteModule's version lookups; no remote module exists here, so both versions read as 0.
package versioning;

import android.content.Context;

public class VersionResolver {
    public static int getRemoteVersion(Context context, String str, boolean z) {
        return 0;
    }

    public static int getLocalVersion(Context context, String str) {
        return 0;
    }
}
