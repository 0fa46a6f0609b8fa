package completions;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the home screen's push token request: logs the token, or the failure.
 */
public final class CompleteListener implements OnCompleteListener {
    public final int kind;

    public CompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // On failure the result is not read, since getResult on a failed Task throws.
        if (!task.isSuccessful()) {
            Log.w("__FCM__", "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.d("__FCM__", "token: " + task.getResult());
    }
}
