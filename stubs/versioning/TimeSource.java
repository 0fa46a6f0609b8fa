// Stand-in for DynamiteModule.VersionPolicy: picks local or remote from the two versions.
package versioning;

import android.content.Context;
import result.CheckResult;

public interface TimeSource {
    CheckResult checkVersion(Context context, String str, ClockSource clockSource);
}
