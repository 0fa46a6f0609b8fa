// Stand-in for GMS PlatformVersion (used by SignInTaskListener).
package platform;

public class Versions {
    /**
     * Always false here, whatever the device's API level.
     */
    public static boolean isRecent() {
        return false;
    }
}
