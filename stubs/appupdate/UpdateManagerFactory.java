// Stand-in for Play Core's AppUpdateManagerFactory: holds the one update component of the process.
package appupdate;

import providers.LazyHolder;

public final class UpdateManagerFactory {
    public static LazyHolder instance;
}
