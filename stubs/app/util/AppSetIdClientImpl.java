// Stand-in for AppSet's AppSetIdClient.
package app.util;

import a8.f;
import android.content.Context;
import com.google.android.gms.tasks.Task;

public class AppSetIdClientImpl {
    public AppSetIdClientImpl(Context context, f f) {
    }

    /**
     * Returns null here, where AppSet's client returns a Task.
     */
    public Task getAppSetIdInfo() {
        return null;
    }
}
