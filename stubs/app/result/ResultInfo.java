// Stand-in for a GMS sign-in parcelable (ConnectionResult-like) read by RemoteStub.
package app.result;

import android.os.Parcelable.Creator;

public class ResultInfo {
    public static Creator CREATOR;
}
