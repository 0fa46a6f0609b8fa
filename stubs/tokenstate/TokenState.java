// Stand-in for Firebase Installations' PersistedInstallationEntry: status, id, token and its lifetime.
package tokenstate;

public class TokenState {
    public long creationTime;
    public long expiresIn;
    public String id;
    public int status;
    public String token;
}
