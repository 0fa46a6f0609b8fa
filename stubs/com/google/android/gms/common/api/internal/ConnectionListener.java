// Stand-in for Play services' sign-in connection listener (zacs): told when a connection attempt fails.
package com.google.android.gms.common.api.internal;

public interface ConnectionListener {
    // onConnectionFailed
    void d(Object connectionResult);
}
