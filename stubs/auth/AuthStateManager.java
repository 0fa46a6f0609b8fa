// Stand-in for a token-auth client's state holder: current state and token, the client that exchanges tokens, and requests waiting for the state to settle.
package auth;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class AuthStateManager {
    public final AtomicReference<AuthState> state = new AtomicReference<>(AuthState.NOT_AUTHENTICATED);
    public final AtomicReference<authapi.AuthToken> token = new AtomicReference<>();
    public final ArrayList<PendingAuthRequest> pendingRequests = new ArrayList<>();
    public Object client;
}
