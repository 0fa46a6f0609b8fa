// Stand-in for a request waiting on a token-auth client: its owner and the task it completes.
package auth;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingAuthRequest {
    public final AuthStateManager owner;
    public final TaskCompletionSource taskSource = new TaskCompletionSource();

    public PendingAuthRequest(AuthStateManager owner) {
        this.owner = owner;
    }
}
