// Stand-in for the Google Mobile Ads SDK's internal kj (a version proto), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class kj {

    public static lr1 A() {
        return new lr1(new kj());
    }

    public void B(int value) {
    }

    public void C(int value) {
    }

    public void z(int value) {
    }
}
