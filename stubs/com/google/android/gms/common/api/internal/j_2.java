// Stand-in for Play services' RemoteCall as merged under an obfuscated name (j_2).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface j_2 {
    void accept(Object client, Object completion) throws RemoteException;
}
