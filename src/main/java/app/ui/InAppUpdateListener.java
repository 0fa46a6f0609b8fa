/*
 * Reacts to in-app update state changes on the home screen. Once the state is 11 (downloaded), it
 * asks the update service to complete the install; other states are only logged. If there is no
 * bound service connection, it logs error -9 and builds a failed task. Otherwise it posts two
 * RequestUpdateInfoTask objects to the service handler. The outer one (code 2) wraps the inner
 * completion request (code 1), and both share one TaskCompletionSource.
 */
package app.ui;

import android.util.Log;

import com.dorlario.pellatix.HomeScreen;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.zza;

import appupdate.RequestUpdateInfoTask;
import appupdate.UpdateManager;
import appupdate.UpdateServiceClient;
import updatecore.BoundServiceConnection;
import updatecore.UpdateLogger;
import installerror.InstallException;

public final class InAppUpdateListener {
    public final HomeScreen screen;

    public InAppUpdateListener(HomeScreen screen) {
        this.screen = screen;
    }

    public final void handleStateUpdate(zza state) {
        int stateInt = state.a;

        Log.d("inappupdate", "onStateUpdate: " + stateInt);
        if (stateInt == 11) {
            // Downloaded: complete the update
            UpdateManager manager = screen.appUpdateManager;
            UpdateServiceClient holder = manager.service;
            String packageName = manager.context.getPackageName();
            BoundServiceConnection service = holder.connection;
            if (service == null) {
                UpdateLogger logger = UpdateServiceClient.logger;
                Object[] args = {-9};
                // Level 6 is Log.ERROR, so the line is written only when error logging is enabled
                // for the PlayCore tag.
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", UpdateLogger.format(logger.tag, "onError(%d)", args));
                }
                // The failed task is not kept or returned; the method just returns after building
                // it.
                Tasks.forException(new InstallException(-9));
                return;
            }
            UpdateServiceClient.logger.info("completeUpdate(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            RequestUpdateInfoTask completeTask = new RequestUpdateInfoTask(holder, source, source, packageName, 1);
            RequestUpdateInfoTask postTask = new RequestUpdateInfoTask(service, source, source, completeTask, 2);
            // The work runs through the service's handler, so this method returns before the
            // completion request has run.
            service.getHandler().post(postTask);
            source.getTask();
        }
    }
}
