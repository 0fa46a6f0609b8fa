// Stand-in for Play services' GoogleApiManager: the handler its API clients post to.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public final class GoogleApiManager {
    public final Handler n = new Handler(Looper.getMainLooper());
}
