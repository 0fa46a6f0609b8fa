// Stand-in for the Google Mobile Ads SDK's internal uu (a state listener), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class uu {

    public void q(boolean value) {
    }
}
