// Stand-in for androidx.webkit WebViewFeatureInternal: the features the app's WebView code asks about.
package app.compat;

public class DismissListener {
    public static final FeatureCheck messagePayloadFeature = new FeatureCheck("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER") {
    };
    public static final FeatureCheck multiProcessFeature = new FeatureCheck("MULTI_PROCESS", "MULTI_PROCESS_QUERY") {
    };

    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
