// Stand-in for a library settings object (used by ChildHolder).
package settings;

public class AppSettings {
}
