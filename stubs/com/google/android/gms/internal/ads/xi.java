// Stand-in for the Google Mobile Ads SDK's internal xi (a network info proto), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class xi {

    public static lr1 z() {
        return new lr1(new xi());
    }

    public void A(int value) {
    }

    public void B(int value) {
    }
}
