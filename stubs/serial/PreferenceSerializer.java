// Stand-in for DataStore PreferencesSerializer (used by ReviewManager).
package serial;

public class PreferenceSerializer {
    public static Object instance;
}
