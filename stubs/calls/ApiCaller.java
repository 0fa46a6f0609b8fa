// Stand-in for Play Games' API caller: runs a call on the games client when signed in; otherwise the task fails with SIGN_IN_REQUIRED (4).
package calls;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import games.GamesClient;

public final class ApiCaller {
    public final GamesClient client;
    public final int kind;

    public ApiCaller(GamesClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    public Task call(ApiCall request) {
        if (!client.isSignedIn()) {
            return Tasks.forException(new ApiException(new Status(4, "SIGN_IN_REQUIRED")));
        }
        return Tasks.forResult(request.execute(client));
    }
}
