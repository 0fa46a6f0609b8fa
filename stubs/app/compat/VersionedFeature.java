// Stand-in for androidx.webkit ApiFeature tied to a minimum API level.
package app.compat;

public class VersionedFeature extends FeatureCheck {
    public int level;

    public VersionedFeature(int i, String str, String str2) {
        super(str, str2);
        this.level = i;
    }

    public boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= level;
    }
}
