// Stand-in for androidx.webkit ApiFeature: a WebView feature known to the framework and to the WebView provider.
package app.compat;

public abstract class FeatureCheck {
    public String internalName;
    public String publicName;

    public FeatureCheck(String str, String str2) {
        this.publicName = str;
        this.internalName = str2;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isAvailable() {
        // No WebView provider with support-library features is loaded here.
        return false;
    }
}
