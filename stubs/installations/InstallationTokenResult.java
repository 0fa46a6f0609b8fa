// Stand-in for Firebase Installations' InstallationTokenResult: an auth token with its lifetime.
package installations;

public final class InstallationTokenResult {
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;
    public final String token;

    public InstallationTokenResult(long tokenExpirationTimestamp, long tokenCreationTimestamp, String token) {
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
        this.token = token;
    }
}
