// Stand-in for Play services' TaskApiCall as Play Games uses it: one call made on the games client.
package calls;

import games.GamesClient;

public interface ApiCall {
    Object execute(GamesClient client);
}
