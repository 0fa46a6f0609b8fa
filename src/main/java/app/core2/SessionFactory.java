/*
 * Creates session records that chain to the previous one by carrying its first-session id forward
 * and counting up the session index.
 */
package app.core2;

import java.util.Locale;
import java.util.UUID;

public final class SessionFactory {
    public final CoinAnimListener idSource;
    public final SessionStore sessionStore;

    public SessionFactory(SessionStore sessionStore, CoinAnimListener coinAnimListener) {
        sessionStore.getClass();
        coinAnimListener.getClass();
        this.sessionStore = sessionStore;
        this.idSource = coinAnimListener;
    }

    public final SessionInfo createSession(SessionInfo sessionInfo) {
        this.idSource.getClass();
        UUID randomUUID = UUID.randomUUID();
        randomUUID.getClass();
        String uuid = randomUUID.toString();
        uuid.getClass();
        // Removing dashes and lowercasing gives a 32-character hex id.
        String lowerCase = strings.StringUtils.replace(uuid, "-", "").toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String sessionId = lowerCase;
        // The first session of a chain uses its own new id as firstSessionId.
        String firstSessionId = (sessionInfo == null || (firstSessionId = sessionInfo.firstSessionId) == null) ? sessionId : firstSessionId;
        // Index counts from 0: a previous index of 2 gives 3.
        int index = sessionInfo != null ? sessionInfo.sessionIndex + 1 : 0;
        this.sessionStore.getClass();
        return new SessionInfo(sessionId, index, firstSessionId, SessionStore.currentTime().timestamp);
    }
}
