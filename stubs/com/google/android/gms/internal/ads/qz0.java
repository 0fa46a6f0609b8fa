// Stand-in for the Google Mobile Ads SDK's internal qz0 (a signals task), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class qz0 {

    public qz0(Object owner, boolean flag, ArrayList formats, xi networkInfo, cj networkType) {
    }
}
