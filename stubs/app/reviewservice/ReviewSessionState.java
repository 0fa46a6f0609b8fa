// Stand-in for Play Core review's service connection state: its lock, pending requests and handler.
package app.reviewservice;

import android.os.Handler;
import java.util.Set;

public class ReviewSessionState {
    public Object lock = new Object();
    public Set pendingSources = new java.util.HashSet();

    public Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
