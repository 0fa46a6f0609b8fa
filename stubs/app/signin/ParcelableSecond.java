// Stand-in for a GMS sign-in parcelable read by RemoteStub.
package app.signin;

import android.os.Parcelable.Creator;

public class ParcelableSecond {
    public static Creator CREATOR;
}
