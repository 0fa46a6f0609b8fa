// Stand-in for Play Games' GamesSignInClient: its sign-in manager.
package games;

import login.LoginManager;

public final class SignInChecker {
    public final LoginManager manager;

    public SignInChecker(GamesClient client) {
        this.manager = new LoginManager(client);
    }
}
