// Stand-in for GMS Wrappers: the package-manager wrapper of a context.
package k8;

import android.content.Context;
import packages.PackageHolder;

public class d_2 {
    public static PackageHolder.Wrapper a(Context context) {
        packages.PackageHolder.Wrapper wrapper = new packages.PackageHolder.Wrapper();
        wrapper.context = context;
        return wrapper;
    }
}
