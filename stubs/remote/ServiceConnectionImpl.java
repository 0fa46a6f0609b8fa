// Stand-in for a GMS remote-service binding type (used by ServiceHelper).
package remote;

import android.os.Parcel;

public class ServiceConnectionImpl {
    public Parcel obtainData() {
        return null;
    }

    public void transactOneway(Parcel parcel, int i) {
    }
}
