// Stand-in for Play Core's AppUpdateInfo as the app reads it: whether an update is offered (resultCode 2, else 1),
// the store's confirmation intent for it, and whether that intent was already launched.
package update;

import android.app.PendingIntent;

public final class ResolutionResult {
    public final int resultCode;
    public final PendingIntent pendingIntent;
    public boolean launched;

    public ResolutionResult(int resultCode, PendingIntent pendingIntent) {
        this.resultCode = resultCode;
        this.pendingIntent = pendingIntent;
    }
}
