// Stand-in for GMS GoogleApiManager connection holder (used by DispatchRunnable).
package connection;

import com.google.android.gms.common.api.internal.p_2;

public class ChildHolder {
    public p_2 client;
}
