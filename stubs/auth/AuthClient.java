// Stand-in for a token-auth client: exchanges a token for a result. No auth service here, so the exchange fails.
package auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthClient {
    public Task exchangeToken(authapi.AuthToken token) {
        return Tasks.forException(new IllegalStateException("No auth service"));
    }
}
