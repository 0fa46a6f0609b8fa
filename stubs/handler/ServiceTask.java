// Stand-in for the Measurement SDK's service helper (zzjz): the service it works for.
package handler;

import android.content.Context;

public class ServiceTask {
    /** The service; it also implements app.pellatix.billing.WakefulService. */
    public final Context owner;

    public ServiceTask(Context owner) {
        this.owner = owner;
    }
}
