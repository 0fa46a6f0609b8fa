package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure side of the home screen's in-app update check: a failed check is only logged and the
 * home screen carries on.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // A null message is logged as "null". The check is not retried here.
        Log.d("__InAppUpdate__", "update check failed: " + exception.getMessage());
    }
}
