// Stand-in for Firebase Messaging's RemoteMessage as the app names it: the message's data bundle, and its
// notification part once read from that bundle.
package app.events;

import android.os.Bundle;

import androidx.emoji2.text.r_2;

public final class CloseCallbackListener {
    public final Bundle bundle;
    public r_2 notification;

    public CloseCallbackListener(Bundle bundle) {
        this.bundle = bundle;
    }
}
