// Stand-in for Play Games' PlayGames client factory: one games client per application.
package games;

import android.app.Application;

public final class GamesClients {
    public static GamesClient client;

    public static synchronized GamesClient forApplication(Application application) {
        if (client == null || client.application != application) {
            client = new GamesClient(application);
        }
        return client;
    }
}
