// Stand-in for AppSet's id provider.
package util;

import com.google.android.gms.tasks.Task;

public class AppSetIdProvider {
    public Task getAppSetIdInfo() {
        return null;
    }
}
