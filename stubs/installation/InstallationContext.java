// Stand-in for FirebaseApp as Firebase Installations uses it: the app's context and its persistence key.
package installation;

import android.content.Context;
import android.util.Base64;

public final class InstallationContext {
    public final String name;
    public final String appId;
    public final Context context;

    public InstallationContext(Context context, String name, String appId) {
        this.context = context;
        this.name = name;
        this.appId = appId;
    }

    public void ensureActive() {
    }

    public String getPersistenceKey() {
        return Base64.encodeToString(name.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
                + "+" + Base64.encodeToString(appId.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
