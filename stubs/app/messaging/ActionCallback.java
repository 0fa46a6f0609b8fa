// Stand-in for Firebase Messaging's NotificationParams as the app names it: the notification keys ("gcm.n.*") of a
// message bundle.
package app.messaging;

import android.os.Bundle;

public final class ActionCallback {
    public final Bundle bundle;

    public ActionCallback(Bundle bundle) {
        this.bundle = bundle;
    }

    // A message carries a notification when its "gcm.n.e" key is "1".
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"));
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}
