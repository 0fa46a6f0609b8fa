// Stand-in for Play Core's client of the Play Store update service: no newer version is offered unless a test sets one.
package appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import updatecore.BoundServiceConnection;
import updatecore.UpdateLogger;

public final class UpdateServiceClient {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");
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

    public AppUpdateInfo requestUpdateInfo(String packageName) {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        boolean newer = offeredVersionCode > installed;
        return new AppUpdateInfo(packageName, newer ? offeredVersionCode : installed,
                newer ? AppUpdateInfo.UPDATE_AVAILABLE : AppUpdateInfo.UPDATE_NOT_AVAILABLE);
    }
}
