// Stand-in for the Measurement SDK's delayed task as trigger registration uses it: after the delay it registers the next pending trigger.
package app.pellatix.billing;

import android.os.Handler;
import android.os.Looper;

import consent.ConsentHost;
import consent.ConsentManager;

public class CheckChangeListener implements Runnable {
    public final ConsentHost host;
    public final ConsentManager manager;
    public final int kind;

    public CheckChangeListener(ConsentHost host, ConsentManager manager, int kind) {
        this.host = host;
        this.manager = manager;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        host.registerNext();
    }
}
