// Stand-in for Play Core's install-state listener registry: passes each install state to the registered listeners.
package updatecore;

import com.google.android.play.core.install.zza;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.ui.InAppUpdateListener;

public final class ListenerRegistry {
    public final Set<InAppUpdateListener> listeners = new HashSet<>();

    public synchronized void register(InAppUpdateListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(InAppUpdateListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(zza state) {
        ArrayList<InAppUpdateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (InAppUpdateListener listener : copy) {
            listener.handleStateUpdate(state);
        }
    }
}
