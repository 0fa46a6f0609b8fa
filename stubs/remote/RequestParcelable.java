// Stand-in for a GMS remote-service binding type (used by ServiceHelper).
package remote;

import android.os.Parcel;

public class RequestParcelable {
    public void writeToParcel(Parcel parcel, int i) {
    }
}
