// Stand-in for the Measurement SDK's service callbacks (zzjy): stop the service after its last start, and release
// the wake lock of the broadcast that started it.
package app.pellatix.billing;

import android.content.Intent;

public interface WakefulService {
    /** Stops the service if startId is its latest start; true when it stopped. */
    boolean stopSelfIfLast(int startId);

    void completeWakefulIntent(Intent intent);
}
