// Stand-in for Play Core's AppUpdateManager: reports the install states of an accepted update to registered listeners.
package appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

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
        // An accepted update downloads at once: listeners hear downloading (2), then downloaded (11).
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listenerRegistry.notifyListeners(new zza(2));
                listenerRegistry.notifyListeners(new zza(11));
            }
        }, new IntentFilter(UpdateServiceClient.ACTION_ACCEPTED), Context.RECEIVER_NOT_EXPORTED);
    }

    public synchronized void registerListener(InAppUpdateListener listener) {
        listenerRegistry.register(listener);
    }
}
