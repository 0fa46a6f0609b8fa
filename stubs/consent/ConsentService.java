// Stand-in for the Measurement SDK's service: its main object and the scheduler it posts work to.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentService {
    public ConsentManager manager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Handler scheduler() {
        return handler;
    }
}
