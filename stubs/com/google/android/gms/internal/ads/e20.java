// Stand-in for the Google Mobile Ads SDK's internal e20 (a bundle helper), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class e20 {

    // The nested bundle under the key, or an empty one when there is none.
    public static Bundle b(String key, Bundle bundle) {
        Bundle nested = bundle.getBundle(key);
        return nested != null ? nested : new Bundle();
    }
}
