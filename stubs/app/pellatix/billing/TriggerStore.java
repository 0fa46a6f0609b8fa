// Stand-in for measurement trigger-URI storage.
package app.pellatix.billing;

import android.os.Bundle;
import android.util.SparseArray;

public class TriggerStore {
    public BundlePref timestampsPref;

    public SparseArray getUriTimestamps() {
        return null;
    }

    /** A preference stored as a Bundle. */
    public static class BundlePref {
        public void save(Bundle bundle) {
        }
    }
}
