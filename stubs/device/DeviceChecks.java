// Stand-in for GMS DeviceProperties (used by AiPlayer).
package device;

public class DeviceChecks {
    public static boolean isFlagSet() {
        return false;
    }
}
