// Stand-in for Play Core review's launch-flow info: the confirmation intent and the no-op flag.
package app.review;

import android.app.PendingIntent;

public class ReviewFlowInfo {
    public PendingIntent confirmationIntent;
    public boolean noOp;

    public ReviewFlowInfo(PendingIntent pendingIntent, boolean z) {
        this.confirmationIntent = pendingIntent;
        this.noOp = z;
    }
}
