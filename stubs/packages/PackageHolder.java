// Stand-in for GMS Wrappers/PackageManagerWrapper (used by AiPlayer).
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

public class PackageHolder {
    public static Wrapper forContext(Context context) {
        // Always null here; GMS Wrappers returns a wrapper for the context.
        return null;
    }

    /** A package-manager wrapper for one context. */
    public static class Wrapper {
        public Context context;

        public PackageInfo getPackageInfo(int i, String str) throws NameNotFoundException {
            return context.getPackageManager().getPackageInfo(str, i);
        }

        public PackageInfo b(int i, String str) throws NameNotFoundException {
            return context.getPackageManager().getPackageInfo(str, i);
        }
    }
}
