// Stand-in for the Measurement SDK's app-measurement component: the main object it belongs to.
package consent;

import android.os.Looper;

import java.util.ArrayDeque;

import app.pellatix.billing.CheckChangeListener;
import app.pellatix.billing.TriggerUri;

public final class ConsentHost {
    public final Object manager;
    public final String id;
    /** Trigger URIs waiting to be registered, oldest first. */
    public final ArrayDeque<TriggerUri> pendingTriggers = new ArrayDeque<>();
    public boolean registering;
    public boolean backgroundRestricted;
    /** Doubles after each scheduled retry, starting at 1. */
    public int retryDelaySeconds = 1;
    public CheckChangeListener retryTask;

    public ConsentHost(ConsentManager manager, String id) {
        this.manager = manager;
        this.id = id;
    }

    // Trigger registration runs on the main thread.
    public void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Called on the wrong thread");
        }
    }

    public ArrayDeque<TriggerUri> getPendingTriggers() {
        return pendingTriggers;
    }

    // Takes the next pending trigger; there is no measurement service to send it to, so it is only dropped.
    public void registerNext() {
        if (!registering && pendingTriggers.poll() != null) {
            ((ConsentManager) manager).logger.verbose.log(id, "Registering trigger URI");
        }
    }

    // Applies a changed data-collection setting; nothing is collected here.
    public void updateDataCollection() {
    }
}
