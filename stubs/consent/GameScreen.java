// Stand-in for the Measurement SDK's log-event task; there is no measurement service to log to.
package consent;

import android.os.Bundle;

public final class GameScreen implements Runnable {
    public final Object source;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public GameScreen(Object source, String appId, String eventName, Bundle params) {
        this.source = source;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
