// Stand-in for a library messaging helper (used by ReviewManager).
package messaging;

import android.os.IBinder;

public class CompatMessenger {
    public CompatMessenger(IBinder iBinder) {
    }
}
