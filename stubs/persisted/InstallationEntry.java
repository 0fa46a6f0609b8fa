// Stand-in for Firebase Installations PersistedInstallationEntry (used by ServiceHelper).
package persisted;

public class InstallationEntry {
    public static int STATUS_DEFAULT;
    public String authToken;
    public long expiresInSecs;
    public String fid;
    public String fisError;
    public String refreshToken;
    public int status;
    public long tokenCreationEpochSecs;

    /**
     * All arguments are ignored, so every field keeps its default.
     */
    public InstallationEntry(String str, int i, String str2, String str3, long j, long j2, String str4) {
    }
}
