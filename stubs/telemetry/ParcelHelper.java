// Stand-in for GMS parcel reading helpers (zzc): typed reads and the fully-consumed check.
package telemetry;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public class ParcelHelper {
    public static int initialized;

    public static Object readTyped(Parcel parcel, Creator creator) {
        // A leading 0 marks a null value.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void checkConsumed(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
