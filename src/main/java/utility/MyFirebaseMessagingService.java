/*
 * Receives messaging callbacks, logging each refreshed token and the sender of each incoming
 * message. If the message has no notification object yet and its bundle qualifies as one, it
 * builds one from the bundle and then logs its body.
 */
package utility;

import app.messaging.ActionCallback;

import android.util.Log;

import androidx.emoji2.text.r_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.events.CloseCallbackListener;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public final void d(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public final void c(CloseCallbackListener remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"));
        // The notification is built at most once, only when absent and when the bundle qualifies.
        if (remoteMessage.notification != null || !ActionCallback.isNotification(remoteMessage.bundle)) {

        } else {
            remoteMessage.notification = new r_2(new ActionCallback(remoteMessage.bundle));
        }
        if (remoteMessage.notification != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Notification Body: ");
            // Inside this branch the notification is already set, so the else branch does not run.
            if (remoteMessage.notification != null || !ActionCallback.isNotification(remoteMessage.bundle)) {

            } else {
                remoteMessage.notification = new r_2(new ActionCallback(remoteMessage.bundle));
            }
            sb.append(remoteMessage.notification.a);
            Log.d(TAG, sb.toString());
        }
    }
}
