// Stand-in for Play Games' sign-in manager: a sign-in succeeds on this device.
package login;

import android.os.Handler;
import android.os.Looper;

import games.GamesClient;

public final class LoginManager {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final GamesClient client;

    public LoginManager(GamesClient client) {
        this.client = client;
    }

    public static void post(Runnable action) {
        handler.post(action);
    }

    public void signIn() {
        client.signIn();
    }
}
