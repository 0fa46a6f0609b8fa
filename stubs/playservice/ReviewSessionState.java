// Stand-in for Play Core's connection to the Play Store review service: requests run on the main looper.
package playservice;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class ReviewSessionState {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
