// Stand-in for ProfileInstaller DiagnosticsCallback.
package profile;

public interface DiagnosticsCallback {
    void onProfileCompressed();

    void onInstallResult(int i, Object obj);
}
