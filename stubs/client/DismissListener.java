// Stand-in for a Play services request parcelable sent in a one-way service call.
package client;

import android.os.Parcelable;

public abstract class DismissListener implements Parcelable {
}
