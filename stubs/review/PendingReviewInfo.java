// Stand-in for Play Core's ReviewInfo implementation: the confirmation intent and whether the flow shows nothing.
package review;

import android.app.PendingIntent;

public final class PendingReviewInfo extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean noOp;

    public PendingReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }
}
