// Stand-in for GMS ApiException: a failure carrying its Status.
package b8;

import com.google.android.gms.common.api.Status;

public class c_2 extends Exception {
    public Status a;
}
