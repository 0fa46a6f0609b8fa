// Stand-in for FirebaseApp as Firebase Sessions reads it: the app context.
package platform;

public class InstallationContext {
}
