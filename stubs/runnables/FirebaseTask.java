// Stand-in for Firebase Messaging's token runnable: kind 2 completes the task with the token.
package runnables;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public FirebaseTask(int kind, FirebaseMessaging messaging, TaskCompletionSource source) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        if (kind == 2) {
            try {
                source.setResult(messaging.a());
            } catch (Exception e) {
                source.setException(e);
            }
        }
    }
}
