// Stand-in for Play Core's client of the Play Store update service: no newer version is offered unless a test sets one.
package appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import updatecore.BoundServiceConnection;
import update.ResolutionResult;
import updatecore.UpdateLogger;

public final class UpdateServiceClient {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");
    // Sent by the confirmation intent of an offered update, once the user accepts it.
    public static final String ACTION_ACCEPTED = "appupdate.UPDATE_ACCEPTED";
    // Version code the store offers; 0 means nothing is offered.
    public static int offeredVersionCode;

    public final Context context;
    public final BoundServiceConnection connection = new BoundServiceConnection();

    public UpdateServiceClient(Context context) {
        this.context = context;
    }

    // Test hook: the store offers this version code from now on.
    public static void setOfferedVersionCode(int versionCode) {
        offeredVersionCode = versionCode;
    }

    // An offered update (2) comes with the store's confirmation intent; with nothing newer, 1 and none.
    public ResolutionResult requestUpdateInfo(String packageName) {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        // Availability here comes from a static field, not from the Play Store as in Play Core.
        if (offeredVersionCode <= installed) {
            return new ResolutionResult(1, null);
        }
        Intent accept = new Intent(ACTION_ACCEPTED).setPackage(packageName);
        return new ResolutionResult(2, PendingIntent.getBroadcast(context, 0, accept, PendingIntent.FLAG_IMMUTABLE));
    }
}
