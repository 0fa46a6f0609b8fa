// Stand-in for the Google Mobile Ads SDK's internal dj (an offline signal statistics proto), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class dj {

    public static lr1 z() {
        return new lr1(new dj());
    }

    public void A(List signals) {
    }

    public void B(int value) {
    }

    public void C(int value) {
    }

    public void D(long value) {
    }

    public void E(String packageName) {
    }

    public void F() {
    }

    public void G(long value) {
    }

    public void H(int value) {
    }
}
