// Stand-in for Play Games' PlayGamesSdk: remembers the application it was initialised with.
package games;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesSdk {
    public static final AtomicReference instance = new AtomicReference();
    public static boolean initialized;

    public final Application application;

    public GamesSdk(Application application) {
        this.application = application;
    }

    public static void initialize(Context context) {
        instance.set(new GamesSdk((Application) context.getApplicationContext()));
        initialized = true;
    }
}
