// Stand-in for AppSet's IAppSetService proxy: the remote binder requests go to.
package appsetclient;

import android.os.IBinder;

public class ServiceClient {
    public IBinder remote;
}
