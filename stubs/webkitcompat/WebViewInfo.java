// Stand-in for androidx.webkit WebViewCompat's pre-O package lookup.
package webkitcompat;

import android.content.pm.PackageInfo;
import java.lang.reflect.InvocationTargetException;

public class WebViewInfo {
    public static int flag;

    public static PackageInfo loadPackageInfo() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Below API 26 the package comes from WebViewFactory.getLoadedPackageInfo.
        return (android.content.pm.PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
