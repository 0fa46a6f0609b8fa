// Stand-in for an obfuscated GMS class bundled in the app under a renamed package; only the members the library branches call (used by HelperHolder).
package d8;

public class i_2 {
    public boolean requiresGooglePlayServices() {
        return false;
    }

    public int getMinApkVersion() {
        return 0;
    }
}
