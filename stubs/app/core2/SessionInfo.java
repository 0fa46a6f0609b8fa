// Stand-in for Firebase Sessions' SessionDetails: id, first id, index and start time.
package app.core2;

public class SessionInfo {
    public String firstSessionId;
    public String sessionId;
    public int sessionIndex;
    public long timestamp;

    public SessionInfo(String str, int i, String str2, long j) {
        this.sessionId = str;
        this.sessionIndex = i;
        this.firstSessionId = str2;
        this.timestamp = j;
    }
}
