// Stand-in for a token-auth client's state: requests wait while it is in between.
package auth;

public enum AuthState {
    NOT_AUTHENTICATED,
    AUTHENTICATING,
    AUTHENTICATED,
    AUTHENTICATION_FAILED
}
