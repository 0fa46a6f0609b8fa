// Stand-in for androidx.webkit ApiHelperForO.
package platform;

import android.content.pm.PackageInfo;

public class WebViewPackages {
    public static PackageInfo currentWebViewPackage() {
        return android.webkit.WebView.getCurrentWebViewPackage();
    }
}
