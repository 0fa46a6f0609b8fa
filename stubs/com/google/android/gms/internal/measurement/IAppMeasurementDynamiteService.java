// Stand-in for the Measurement SDK's service interface (IAppMeasurementDynamiteService), with the one call the app makes.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface IAppMeasurementDynamiteService {
    void registerOnMeasurementEventListener(h1_2 listener) throws RemoteException;
}
