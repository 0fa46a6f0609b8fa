// Stand-in for Play Games' AuthenticationResult: whether the player is signed in.
package auth;

public final class AuthResult {
    public final boolean authenticated;

    public AuthResult(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
