// Stand-in for the Google Mobile Ads SDK's internal ke0 (an ad web view), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class ke0 implements rg {

    public Object l0() {
        return null;
    }

    public Map zzj() {
        return null;
    }

    public Map zzk() {
        return null;
    }
}
