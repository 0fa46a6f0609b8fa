// Stand-in for Play Core's AppUpdateManager: asks the update client and reports install states to registered listeners.
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.zza;

import app.ui.InAppUpdateListener;
import updatecore.ListenerRegistry;

public final class UpdateManager {
    public final Context context;
    public final UpdateServiceClient service;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public UpdateManager(Context context, UpdateServiceClient service) {
        this.context = context;
        this.service = service;
    }

    public synchronized void registerListener(InAppUpdateListener listener) {
        listenerRegistry.register(listener);
    }

    // A flexible update (type 0) downloads at once and is reported as downloaded (11); an immediate one (type 1) reports nothing.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        if (appUpdateType == 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listenerRegistry.notifyListeners(new zza(2));
                    listenerRegistry.notifyListeners(new zza(11));
                }
            });
        }
        return true;
    }
}
