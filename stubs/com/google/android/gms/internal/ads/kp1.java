// Stand-in for the Google Mobile Ads SDK's internal kp1 (a player event payload), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class kp1 {
    public final boolean value;

    public kp1(boolean value) {
        this.value = value;
    }
}
