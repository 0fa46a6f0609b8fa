// Stand-in for GMS BaseProxy, a binder proxy for a remote interface (used by ChildHolder).
package binder;

import android.os.IBinder;

public class BaseProxy {
    public String descriptor;
    public IBinder remote;
}
