// Stand-in for media3 renderer client settings (used by ServiceHelper).
package clientsettings;

import android.content.Context;
import app.util.HelperHolder;
import config.ListenerHolder;
import config.RetryPolicy;

public class ClientSettings {
    public Context context;
    public HelperHolder helper;
    public ListenerHolder listenerHolder;
    public RetryPolicy retryPolicy;

    public ClientSettings(Context context) {
    }
}
