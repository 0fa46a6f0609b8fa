// Stand-in for profileinstaller's ProfileInstallReceiver (not on the class path); it installs no profile.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Does nothing, unlike profileinstaller's receiver, which acts on its broadcasts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
