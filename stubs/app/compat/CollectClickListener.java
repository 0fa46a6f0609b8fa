// Stand-in for androidx.webkit WebViewGlueCommunicator: the WebView provider's factory. No WebView with the
// support-library glue is loaded here, so it is the factory for an incompatible WebView, which has no features and
// fails when reached into (as androidx.webkit's IncompatibleApkWebViewProviderFactory).
package app.compat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class CollectClickListener {
    public static final q providerFactory = new q() {
        private static final String UNSUPPORTED = "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily";

        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            throw new UnsupportedOperationException(UNSUPPORTED);
        }

        @Override
        public StaticsBoundaryInterface getStatics() {
            throw new UnsupportedOperationException(UNSUPPORTED);
        }

        @Override
        public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
            throw new UnsupportedOperationException(UNSUPPORTED);
        }

        @Override
        public String[] f() {
            return new String[0];
        }
    };
}
