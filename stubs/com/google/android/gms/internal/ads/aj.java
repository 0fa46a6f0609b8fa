// Stand-in for the Google Mobile Ads SDK's internal aj (an offline signal proto), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class aj {

    public static aj O(byte[] data) throws xr1 {
        throw new xr1("offline signals are not read here");
    }

    public long M() {
        return 0L;
    }

    public ok N() {
        return ok.ENUM_FALSE;
    }
}
