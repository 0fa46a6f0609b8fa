// Stand-in for Firebase Sessions' SessionEvents app-info builder: describes the app from its context.
package app.core2;

import platform.InstallationContext;

public class AppInfoFactory {
    public static AppInfoFactory INSTANCE = new AppInfoFactory();

    public static Object create(InstallationContext installationContext) {
        return installationContext;
    }
}
