package app.startup;

import android.content.Context;

/**
 * Installs extra code into the application's class loader before anything else runs. The runtime
 * has loaded every dex file of the app by itself since Android 5.0, so there is nothing left to
 * install, and calling it again changes nothing.
 */
public final class ContextInstaller {

    /**
     * Does nothing, so it may be called any number of times, in any order.
     */
    public static void install(Context context) {
    }
}
