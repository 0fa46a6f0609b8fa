// Stand-in for DynamiteModule.VersionPolicy.IVersions: local and remote module versions of a package.
package versioning;

import android.content.Context;

public interface ClockSource {
    int resolveVersion(Context context, String str, boolean z);

    int resolveLocalVersion(Context context, String str);
}
